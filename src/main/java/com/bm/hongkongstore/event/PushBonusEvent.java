/*
 * Event that carries either a coupon amount alone or a coupon record with its order total,
 * depending on which constructor is used. Fields the chosen constructor does not set keep their
 * defaults: bounsMoney is 0.0 after the two-argument constructor, and data and total are null
 * after the one-argument one.
 */
package com.bm.hongkongstore.event;

import com.bm.hongkongstore.model.Bonus;
import com.bm.hongkongstore.model.Total;

/**
 * 选定优惠券之后的选择回调
 */

public class PushBonusEvent {

    private double bounsMoney;
    private Bonus.DataBean data;
    private Total total;

    public double getBounsMoney() {
        return bounsMoney;
    }

    public void setBounsMoney(double bounsMoney) {
        this.bounsMoney = bounsMoney;
    }

    public PushBonusEvent(double bounsMoney) {
        this.bounsMoney = bounsMoney;
    }

    public PushBonusEvent(Bonus.DataBean data, Total total) {
        this.data = data;
        this.total = total;
    }

    public Bonus.DataBean getData() {
        return data;
    }

    public Total getTotal() {
        return total;
    }

    public void setData(Bonus.DataBean data) {
        this.data = data;
    }

    public void setTotal(Total total) {
        this.total = total;
    }
}
