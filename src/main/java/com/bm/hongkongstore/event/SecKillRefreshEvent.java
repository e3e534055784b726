/*
 * Event with an optional untyped payload; the no-argument constructor leaves data null, so
 * receivers must check it before casting.
 */
package com.bm.hongkongstore.event;

/**
 * 秒杀再次加载EVENT
 */

public class SecKillRefreshEvent {

   private Object data;

    public SecKillRefreshEvent(Object data) {
        this.data = data;
    }

    public SecKillRefreshEvent() {
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
