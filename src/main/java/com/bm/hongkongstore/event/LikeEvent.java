/*
 * Event carrying one int, Tingle, which the constructor sets and getTingle reads.
 */
package com.bm.hongkongstore.event;

/**
 * 跟新定妆收藏的数据
 */

public class LikeEvent {

    private int Tingle;

    public LikeEvent(int tingle) {
        Tingle = tingle;
    }

    public int getTingle() {
        return Tingle;
    }

    public void setTingle(int tingle) {
        Tingle = tingle;
    }
}
