/*
 * Wraps an int index that is fixed at construction and read back through getIndex.
 */
package com.bm.hongkongstore.event;

/**
 * 拼团订单已取消，index为需要刷新的订单列表（团状态）
 */

public class GBOrderCancelEvent {

    private int index;

    public GBOrderCancelEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
