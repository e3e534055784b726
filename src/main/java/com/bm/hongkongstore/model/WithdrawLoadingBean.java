package com.bm.hongkongstore.model;

/**
 * 提现前的信息（次数、默认银行卡）
 */
public class WithdrawLoadingBean {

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


        public static class BankCardBean {

        }
    }
}
