/*
 * Wraps a page index set at construction; unlike most events here, setIndex can change it
 * afterwards.
 */
package com.bm.hongkongstore.event;

/**
 * 商品页面跳转到第index页
 */

public class GoodsGoToEvent {

    private int index;

    public GoodsGoToEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
