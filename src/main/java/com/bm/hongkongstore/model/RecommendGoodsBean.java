/*
 * Reply listing recommended goods, each carrying its goods and seller ids, names, brand, capacity,
 * thumbnail, sales count and three prices, all exposed only by getters.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 推荐商品
 */
public class RecommendGoodsBean {

    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int goods_id;
        private String name;
        private String brand_name;
        /**
         * capacity is a String, not a number, so it holds its value as text.
         */
        private String capacity;
        private String thumbnail;
        /**
         * Three prices sit side by side as doubles: price, price_hkd and mktprice; this class does
         * no conversion between them, so each is read as sent.
         */
        private double price;
        private double price_hkd;
        private double mktprice;
        private int buy_count;
        private int seller_id;
        private String seller_name;

        public int getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getCapacity() {
            return capacity;
        }

        public String getThumbnail() {
            return thumbnail;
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

        public int getBuy_count() {
            return buy_count;
        }

        public int getSeller_id() {
            return seller_id;
        }

        public String getSeller_name() {
            return seller_name;
        }
    }
}
