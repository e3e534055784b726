package com.bm.hongkongstore.model;

/**
 * 商品详情
 */
public class GoodSingle {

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

    }
}
