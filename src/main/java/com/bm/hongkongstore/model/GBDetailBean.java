package com.bm.hongkongstore.model;

/**
 * 拼团商品详情
 */
public class GBDetailBean {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
