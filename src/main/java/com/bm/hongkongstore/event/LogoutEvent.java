/*
 * Holds an int flag set in the constructor that no method here exposes.
 */
package com.bm.hongkongstore.event;

/**
 * 退出登录
 */

public class LogoutEvent {

    private int flag;

    public LogoutEvent(int flag) {
        this.flag = flag;
    }
}
