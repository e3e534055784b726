package com.bm.hongkongstore.model;

/**
 * 支付参数
 */
public class PayData {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
