/*
 * Wraps a vertical scroll offset that is fixed at construction and read through getScrollY.
 */
package com.bm.hongkongstore.event;

/**
 * 页面滑动的距离
 */

public class GoodsDetailTabEvent {

    private int scrollY;

    public GoodsDetailTabEvent(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getScrollY() {
        return scrollY;
    }
}
