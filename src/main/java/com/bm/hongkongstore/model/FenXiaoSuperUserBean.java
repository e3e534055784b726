package com.bm.hongkongstore.model;

/**
 * 我的上级
 */
public class FenXiaoSuperUserBean {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
