/*
 * Wraps a boolean that is fixed at construction and read through isFlag.
 */
package com.bm.hongkongstore.event;

/**
 * 加载框：true显示，false关闭
 */

public class WheelEvent {

    private boolean flag;

    public WheelEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
