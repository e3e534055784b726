/*
 * Data-free event; receivers act on its type alone.
 */
package com.bm.hongkongstore.event;

/**
 * 秒杀二次刷新
 */

public class SecKillEvent {
    public SecKillEvent() {
    }
}
