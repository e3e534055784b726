/*
 * Models a response listing store bonuses. Each entry has a type id and name, a money amount, a
 * minimum goods amount, and a start and end value for its use period. Nothing here compares dates
 * or amounts; callers apply those limits.
 */
package com.bm.hongkongstore.model;

import java.util.List;

public class StoreBonus {

    private String message;
    private int result;
    private List<DataBean> data;

    /**
     * Returns the stored list itself, which is null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * Defaults to 0.0 when unset, as does type_money, so a zero cannot be told apart from a
         * missing value.
         */
        private double min_goods_amount;
        private int type_id;
        private double type_money;
        private String type_name;
        /**
         * These are long rather than int, so the period bounds can hold values above 2147483647
         * without overflow. Both default to 0 when never set.
         */
        private long use_end_date;
        private long use_start_date;

        public double getMin_goods_amount() {
            return min_goods_amount;
        }

        public int getType_id() {
            return type_id;
        }

        public double getType_money() {
            return type_money;
        }

        public String getType_name() {
            return type_name;
        }

        public long getUse_end_date() {
            return use_end_date;
        }

        public long getUse_start_date() {
            return use_start_date;
        }

        public void setMin_goods_amount(double min_goods_amount) {
            this.min_goods_amount = min_goods_amount;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setType_money(double type_money) {
            this.type_money = type_money;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setUse_end_date(long use_end_date) {
            this.use_end_date = use_end_date;
        }

        public void setUse_start_date(long use_start_date) {
            this.use_start_date = use_start_date;
        }
    }
}
