/*
 * Wraps a tab index that is fixed at construction and read through getIndex.
 */
package com.bm.hongkongstore.event;

/**
 * 首页切换到第index个标签
 */

public class IndexEvent {

    private int index;

    public IndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
