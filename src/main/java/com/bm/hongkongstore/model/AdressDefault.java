package com.bm.hongkongstore.model;

/**
 * 默认地址
 */
public class AdressDefault {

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
