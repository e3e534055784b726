/*
 * Wraps a response made of a result code, a message and a DataBean holding the referrer's uname.
 * getData returns null when no data was filled, so check it before calling getUname.
 */
package com.bm.hongkongstore.model;

/**
 * 我的上级（推荐人）
 */
public class FenXiaoSuperUserBean {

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

        private String uname;

        public String getUname() {
            return uname;
        }
    }
}
