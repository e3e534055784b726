/*
 * Wraps an int flag fixed at construction, which receivers read through getFlag.
 */
package com.bm.hongkongstore.event;

/**
 * 关闭商品列表页面，flag为1时生效
 */

public class FinshEvent {

    private int flag;

    public FinshEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
