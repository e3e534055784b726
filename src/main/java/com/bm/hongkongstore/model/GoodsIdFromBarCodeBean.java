/*
 * Wraps a result code and a DataBean holding the goods_id matched to a bar code. Unlike most
 * responses here, it carries no message.
 */
package com.bm.hongkongstore.model;

/**
 * 条形码对应的商品
 */
public class GoodsIdFromBarCodeBean {

    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int goods_id;

        public int getGoods_id() {
            return goods_id;
        }
    }
}
