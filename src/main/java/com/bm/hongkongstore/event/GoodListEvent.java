/*
 * Pairs a category id with its name; both are fixed at construction and read through their
 * getters.
 */
package com.bm.hongkongstore.event;

/**
 * 选中的分类：分类id和分类名称
 */

public class GoodListEvent {

    private int cid;
    private String name;

    public GoodListEvent(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
