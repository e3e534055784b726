/*
 * Wraps a boolean that is fixed at construction and read through isFlag.
 */
package com.bm.hongkongstore.event;

/**
 * 店铺收藏状态：true为已收藏，false为已取消收藏
 */

public class StoreLoveEvent {

    private boolean flag;

    public StoreLoveEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
