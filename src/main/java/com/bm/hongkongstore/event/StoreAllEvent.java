/*
 * Carries no data, so posting an instance is the whole signal.
 */
package com.bm.hongkongstore.event;

/**
 * 店铺页面切换到全部商品
 */

public class StoreAllEvent {

    public StoreAllEvent() {
    }
}
