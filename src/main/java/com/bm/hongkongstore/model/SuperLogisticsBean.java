/*
 * Reply giving one delivery method: its name, a first price and a continue price, both doubles.
 */
package com.bm.hongkongstore.model;

/**
 * 配送方式
 */
public class SuperLogisticsBean {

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

        private String logistics_name;
        /**
         * The two prices are kept apart; this class does not combine them into a charge.
         */
        private double first_price;
        private double continue_price;

        public String getLogistics_name() {
            return logistics_name;
        }

        public double getFirst_price() {
            return first_price;
        }

        public double getContinue_price() {
            return continue_price;
        }
    }
}
