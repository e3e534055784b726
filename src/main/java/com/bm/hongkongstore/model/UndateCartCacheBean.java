/*
 * Reply with only a result code and a message, and no data.
 */
package com.bm.hongkongstore.model;

/**
 * 更新购物车来源
 */
public class UndateCartCacheBean {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
