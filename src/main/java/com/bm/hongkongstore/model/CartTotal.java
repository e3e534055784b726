/*
 * Two read-only doubles, total_price and total_price_hkd, with nothing in this class linking one
 * to the other.
 */
package com.bm.hongkongstore.model;

/**
 * 购物车总价
 */
public class CartTotal {

    private double total_price;
    private double total_price_hkd;

    public double getTotal_price() {
        return total_price;
    }

    public double getTotal_price_hkd() {
        return total_price_hkd;
    }
}
