/*
 * Carries a cart count that is fixed at construction and read through getCount.
 */
package com.bm.hongkongstore.event;

/**
 * 购物车商品数量（角标显示）
 */

public class CartSumEvent {

    private int count;

    public CartSumEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
