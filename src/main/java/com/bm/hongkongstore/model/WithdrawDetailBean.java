package com.bm.hongkongstore.model;

/**
 * 提现详情
 */
public class WithdrawDetailBean {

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
