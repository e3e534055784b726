/*
 * Wraps a result code, a message and a list of group-booking products. Each product has goods_id,
 * goods_name, thumbnail, price, original_price and team_num. The class computes nothing from the
 * two prices. For example, 59.0 against 99.0 gives a gap of 40.0 only if the caller subtracts
 * them.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 拼团商品
 */
public class GroupBookingBean {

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

        private int goods_id;
        private String goods_name;
        private String thumbnail;
        private double price;
        private double original_price;
        /**
         * team_num is a plain int with no meaning attached here. An unfilled value reads as 0.
         */
        private int team_num;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public int getTeam_num() {
            return team_num;
        }
    }
}
