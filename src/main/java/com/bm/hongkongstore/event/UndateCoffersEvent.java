/*
 * Event without data; receivers respond to its type only.
 */
package com.bm.hongkongstore.event;

/**
 * 更新小金库数据
 */

public class UndateCoffersEvent {

    public UndateCoffersEvent() {
    }
}
