/*
 * Carries a login check: result, message and a data object with one int state, which reads 0 when
 * unset. data itself may be null.
 */
package com.bm.hongkongstore.model;

/**
 * 是否登录
 */
public class IsLoginModel {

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

        private int state;

        public int getState() {
            return state;
        }
    }
}
