package com.bm.hongkongstore.model;

/**
 * 结算参数
 */
public class CheckoutParam {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
