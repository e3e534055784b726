package com.bm.hongkongstore.model;

/**
 * 旧系统的订单
 */
public class OldOrderListBean {


    public static class OldOrder {


        public static class GoodsBean {

        }
    }
}
