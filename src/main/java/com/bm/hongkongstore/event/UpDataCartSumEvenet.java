/*
 * Holds a flag set in the constructor that no method here reads back.
 */
package com.bm.hongkongstore.event;

/**
 * 重新获取购物车数量
 */

public class UpDataCartSumEvenet {

    private boolean flag;

    public UpDataCartSumEvenet(boolean flag) {
        this.flag = flag;
    }
}
