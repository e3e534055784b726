/*
 * Event with no fields; receivers react to its type alone.
 */
package com.bm.hongkongstore.event;

/**
 * 退货申请成功刷新退货订单
 */

public class PostReturnedOrderEvent {

    public PostReturnedOrderEvent() {
    }
}
