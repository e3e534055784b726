/*
 * Reply listing withdrawals, each with an id, a creation time, an amount and a status.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawBean {

    private int result;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int withdraw_id;
        private String create_time;
        /**
         * The amount is a double, read as sent.
         */
        private double withdraw_money;
        /**
         * Status is a String here, while WithdrawDetailBean sends a separate status text next to
         * it.
         */
        private String withdraw_status;

        public int getWithdraw_id() {
            return withdraw_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public double getWithdraw_money() {
            return withdraw_money;
        }

        public String getWithdraw_status() {
            return withdraw_status;
        }
    }
}
