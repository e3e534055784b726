/*
 * Carries a flag set in the constructor that no method here exposes.
 */
package com.bm.hongkongstore.event;

/**
 * 订单状态有变化（下单、支付、收货、评论），刷新会员中心的数据
 */

public class ConfirmOrderEvent {

    private boolean flag;

    public ConfirmOrderEvent(boolean flag) {
        this.flag = flag;
    }
}
