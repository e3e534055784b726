/*
 * Single-flag event; the constructor sets isFinsh, and receivers read it through isFinsh().
 */
package com.bm.hongkongstore.event;

/**
 * 跳转商城店铺的时候要根据条件finsh当前活动
 */

public class ToStroeEvent {
    private boolean isFinsh;

    public boolean isFinsh() {
        return isFinsh;
    }

    public void setFinsh(boolean finsh) {
        isFinsh = finsh;
    }

    public ToStroeEvent(boolean isFinsh) {
        this.isFinsh = isFinsh;
    }
}
