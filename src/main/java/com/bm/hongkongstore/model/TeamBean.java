/*
 * Reply listing team members, each with name, mobile, creation time and dividend amount.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 我的团队
 */
public class TeamBean {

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

        private String member_name;
        private String mobile;
        /**
         * create_time is a String, so it is shown as sent and is not parsed here.
         */
        private String create_time;
        /**
         * dividend_money is a double and is the only numeric field in an entry.
         */
        private double dividend_money;

        public String getMember_name() {
            return member_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreate_time() {
            return create_time;
        }

        public double getDividend_money() {
            return dividend_money;
        }
    }
}
