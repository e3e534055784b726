/*
 * Holds a flag set in the constructor that no method here reads back.
 */
package com.bm.hongkongstore.event;

/**
 * 收货地址有变化，确认订单页面重新获取地址
 */

public class UpdataOrder {

    private boolean flag;

    public UpdataOrder(boolean flag) {
        this.flag = flag;
    }
}
