package com.bm.hongkongstore.model;

/**
 * 新增的发票
 */
public class ReceiptModel {

    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

    }
}
