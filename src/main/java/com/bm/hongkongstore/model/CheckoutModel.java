/*
 * Result of a checkout: the member id, the trade_sn string and a PriceDetailBean with the totals,
 * which stays null if absent.
 */
package com.bm.hongkongstore.model;

/**
 * 结算结果
 */
public class CheckoutModel {

    private int member_id;
    private String trade_sn;
    private PriceDetailBean price_detail;

    public int getMember_id() {
        return member_id;
    }

    public String getTrade_sn() {
        return trade_sn;
    }

    public PriceDetailBean getPrice_detail() {
        return price_detail;
    }

    /**
     * Holds the same two totals as CartTotal, total_price and total_price_hkd, nested one level
     * down.
     */
    public static class PriceDetailBean {

        private double total_price;
        private double total_price_hkd;

        public double getTotal_price() {
            return total_price;
        }

        public double getTotal_price_hkd() {
            return total_price_hkd;
        }
    }
}
