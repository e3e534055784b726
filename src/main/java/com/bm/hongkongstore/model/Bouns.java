/*
 * Holds another coupon reply shape: a message, a result code and a list of DataBean entries. Each
 * entry gives an amount, a validity window, a usage state and a shop. All members are plain
 * getters and setters that store and return values as given.
 */
package com.bm.hongkongstore.model;

import java.util.List;

public class Bouns {

    private String message;
    private int result;
    /**
     * Null until setData is called; getData returns this list itself rather than a copy.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A coupon entry that records usage through a used integer and a used_time value rather than
     * through counts. Its shop is identified by shop_id and shop_name.
     */
    public static class DataBean {

        private double min_goods_amount;
        /**
         * order_id and used_time are typed as Object and keep whatever value was set, null
         * included.
         */
        private Object order_id;
        private int type_id;
        private double type_money;
        private String type_name;
        /**
         * use_start_date and use_end_date are longs that mark a validity window; the class does
         * not fix their unit.
         */
        private long use_end_date;
        private long use_start_date;
        /**
         * Stored as an int rather than a boolean; the class attaches no meaning to particular
         * values.
         */
        private int used;
        private Object used_time;
        private int shop_id;
        private String shop_name;

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public double getMin_goods_amount() {
            return min_goods_amount;
        }

        public void setMin_goods_amount(double min_goods_amount) {
            this.min_goods_amount = min_goods_amount;
        }

        public Object getOrder_id() {
            return order_id;
        }

        public void setOrder_id(Object order_id) {
            this.order_id = order_id;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public double getType_money() {
            return type_money;
        }

        public void setType_money(double type_money) {
            this.type_money = type_money;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public long getUse_end_date() {
            return use_end_date;
        }

        public void setUse_end_date(long use_end_date) {
            this.use_end_date = use_end_date;
        }

        public long getUse_start_date() {
            return use_start_date;
        }

        public void setUse_start_date(long use_start_date) {
            this.use_start_date = use_start_date;
        }

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public Object getUsed_time() {
            return used_time;
        }

        public void setUsed_time(Object used_time) {
            this.used_time = used_time;
        }
    }
}
