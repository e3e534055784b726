/*
 * Models a group-buy product detail response as a result code and a message wrapping one DataBean.
 * The DataBean borrows GoodsGallery.DataBean for its images and GBTeamListBean.DataBean for its
 * teams, so any change to those classes changes this shape too. Every field is read-only here.
 * Unfilled numbers stay 0 and unfilled lists stay null.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 拼团商品详情
 */
public class GBDetailBean {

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

        private int collage_id;
        private int sku_id;
        private String goods_name;
        private String thumbnail;
        private double price;
        private double original_price;
        /**
         * required_num and sold_num are independent ints, and this class derives nothing from the
         * pair.
         */
        private int required_num;
        private int sold_num;
        /**
         * Each gallery entry exposes only its big image string, through GoodsGallery.DataBean.
         */
        private List<GoodsGallery.DataBean> gallery;
        /**
         * The teams reuse the Serializable GBTeamListBean.DataBean, so one of them can be placed
         * straight into GBLocalBean.setTeamList.
         */
        private List<GBTeamListBean.DataBean> teamList;

        public int getCollage_id() {
            return collage_id;
        }

        public int getSku_id() {
            return sku_id;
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

        public int getRequired_num() {
            return required_num;
        }

        public int getSold_num() {
            return sold_num;
        }

        public List<GoodsGallery.DataBean> getGallery() {
            return gallery;
        }

        public List<GBTeamListBean.DataBean> getTeamList() {
            return teamList;
        }
    }
}
