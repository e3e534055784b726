/*
 * Reply with an order's amounts: goods, freight, discount, total, and total in HKD as doubles,
 * plus exchange points as an int.
 */
package com.bm.hongkongstore.model;

/**
 * 订单金额
 */
public class Total {

    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double goods_price;
        private double freight_price;
        private double discount_price;
        private int exchange_point;
        /**
         * total_price and total_price_hkd are read as sent; this class computes neither from the
         * other fields, so they are not checked against goods plus freight minus discount.
         */
        private double total_price;
        private double total_price_hkd;

        public double getGoods_price() {
            return goods_price;
        }

        public double getFreight_price() {
            return freight_price;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public int getExchange_point() {
            return exchange_point;
        }

        public double getTotal_price() {
            return total_price;
        }

        public double getTotal_price_hkd() {
            return total_price_hkd;
        }
    }
}
