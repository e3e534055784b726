/*
 * The flag is set in the constructor, and no method here reads it back.
 */
package com.bm.hongkongstore.event;

/**
 * 购物车内容有变化，需要重新加载
 */

public class CartUpdataEvent {

    private boolean flag;

    public CartUpdataEvent(boolean flag) {
        this.flag = flag;
    }
}
