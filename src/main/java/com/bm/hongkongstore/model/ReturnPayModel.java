package com.bm.hongkongstore.model;

/**
 * 原路退款是否支持
 */
public class ReturnPayModel {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
