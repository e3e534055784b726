package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawBean {

    private List<DataBean> data;
    private int result;
    private String message;

    public List<DataBean> getData() {
        return data;
    }

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

    }
}
