package com.bm.hongkongstore.model;

/**
 * 我的团队（目前没有页面读取团队成员）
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
