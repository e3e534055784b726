/*
 * Holds an advertisement reply: a result code, a message and a single DataBean with the ad's aname
 * and atturl strings, all read through getters only.
 */
package com.bm.hongkongstore.model;

/**
 * 广告
 */
public class AdModel {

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

        private String aname;
        private String atturl;

        public String getAname() {
            return aname;
        }

        public String getAtturl() {
            return atturl;
        }
    }
}
