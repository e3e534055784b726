package com.bm.hongkongstore.model;

/**
 * 我的钱包
 */
public class WalletDetailBean {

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


        public static class DividendListBean {

        }
    }
}
