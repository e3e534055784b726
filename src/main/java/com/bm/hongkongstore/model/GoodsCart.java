package com.bm.hongkongstore.model;

/**
 * 商品筛选条件
 */
public class GoodsCart {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
