package com.bm.hongkongstore.model;

/**
 * 我推荐的会员
 */
public class FenXiaoChildUserBean {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
