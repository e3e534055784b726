/*
 * Holds the favorite goods reply. Each DataBean carries a favorite_id and a goods_id, two name
 * fields, two image strings (thumbnail and big), a double price and an int count.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 收藏的商品
 */
public class Favorite {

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

        private int favorite_id;
        private int goods_id;
        /**
         * Both name and goods_name arrive and nothing here chooses between them, so a screen has
         * to pick one and handle the other being null.
         */
        private String name;
        private String goods_name;
        private String thumbnail;
        private String big;
        private double price;
        private int count;

        public int getFavorite_id() {
            return favorite_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getBig() {
            return big;
        }

        public double getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }
    }
}
