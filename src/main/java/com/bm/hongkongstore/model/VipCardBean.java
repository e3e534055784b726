package com.bm.hongkongstore.model;

/**
 * 会员卡
 */
public class VipCardBean {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
