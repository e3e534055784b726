/*
 * count is the only field with a setter, so a caller can change the stored number after reading
 * the reply, while result and message stay as received.
 */
package com.bm.hongkongstore.model;

/**
 * 简单操作的结果（加入购物车、删除、收藏等），count为购物车中的商品数量
 */
public class ToCart {

    private int result;
    private String message;
    private int count;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
