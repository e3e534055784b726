package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 拼团订单
 */
public class GBOrderListBean {

    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long nowTime;
        private List<OrderListBean> orderList;

        public long getNowTime() {
            return nowTime;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {

        }
    }
}
