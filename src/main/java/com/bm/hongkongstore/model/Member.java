package com.bm.hongkongstore.model;

/**
 * 会员信息
 */
public class Member {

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

        private String username;
        private String face;

        public String getUsername() {
            return username;
        }

        public String getFace() {
            return face;
        }
    }
}
