/*
 * Holds only a result code and message, with no data payload.
 */
package com.bm.hongkongstore.model;

/**
 * 收藏/取消收藏商品的结果
 */
public class LikeModel {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
