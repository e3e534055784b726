/*
 * Models a single product detail response: a result code and a message wrapping a DataBean with
 * ids, names, prices, stock counts, comment figures and the favourite state. buy_count is the only
 * field with a setter, so it is the one value a caller can overwrite after the object is filled.
 * The class keeps three prices side by side (price, price_hkd, mktprice) and three counts (store,
 * quantity, enable_quantity). It relates none of them, so choosing between them is the caller's
 * job.
 */
package com.bm.hongkongstore.model;

/**
 * 商品详情
 */
public class GoodSingle {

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

        private int goods_id;
        private int sku_id;
        private String sn;
        private String goods_name;
        private String brand_name;
        private int category_id;
        private int store_id;
        private String thumbnail;
        private String capacity;
        private double price;
        private double price_hkd;
        private double mktprice;
        private double weight;
        private int store;
        private int quantity;
        private int enable_quantity;
        /**
         * buy_count is a String here but an int in Goods.DataBean. Moving a value between the two
         * needs a conversion, and parsing fails on non-numeric text.
         */
        private String buy_count;
        private int comment_count;
        /**
         * comment_percent is held as text, so it must be parsed before any arithmetic.
         */
        private String comment_percent;
        /**
         * favorited defaults to false when unfilled, which cannot be told apart from an explicit
         * false.
         */
        private boolean favorited;

        public int getGoods_id() {
            return goods_id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public String getSn() {
            return sn;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public int getCategory_id() {
            return category_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getCapacity() {
            return capacity;
        }

        public double getPrice() {
            return price;
        }

        public double getPrice_hkd() {
            return price_hkd;
        }

        public double getMktprice() {
            return mktprice;
        }

        public double getWeight() {
            return weight;
        }

        public int getStore() {
            return store;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getEnable_quantity() {
            return enable_quantity;
        }

        public String getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(String buy_count) {
            this.buy_count = buy_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public String getComment_percent() {
            return comment_percent;
        }

        public boolean isFavorited() {
            return favorited;
        }
    }
}
