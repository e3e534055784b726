/*
 * Models a product list response as a result code, a message and a list of DataBean. Each DataBean
 * is one product with its id, name, thumbnail, capacity, price, price_hkd, buy_count and seller.
 * The list is null rather than empty when unfilled, so check it before iterating.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 商品列表
 */
public class Goods {

    private int result;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * goods_id is an int here, while GoodsOrBrandMoreListModel holds its goods_id as a String.
         */
        private int goods_id;
        private String name;
        private String thumbnail;
        private String capacity;
        private double price;
        private double price_hkd;
        /**
         * buy_count is an int here but a String in GoodSingle.DataBean, so the two cannot be
         * assigned to each other directly.
         */
        private int buy_count;
        private int seller_id;
        private String seller_name;

        public int getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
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
