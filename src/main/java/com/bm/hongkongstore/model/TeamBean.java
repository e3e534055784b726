package com.bm.hongkongstore.model;

/**
 * 我的团队
 */
public class TeamBean {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
