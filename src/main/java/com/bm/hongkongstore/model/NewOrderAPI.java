/*
 * Carries the order-time coupon list as Bonus.DataBean items under result and message; the field
 * is named bounsList.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 下单时可用的优惠券
 */
public class NewOrderAPI {

    private int result;
    private String message;
    private List<Bonus.DataBean> bounsList;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<Bonus.DataBean> getBounsList() {
        return bounsList;
    }
}
