/*
 * Models the more-items response for one home floor: a result code and a message wrapping a
 * DataBean with the floor name, a goods list and a brand list. Either list stays null when only
 * the other is filled, so check each one separately before use. The ids here are Strings
 * (goods_id, brand_id), unlike the int goods_id in Goods.DataBean and GoodSingle.DataBean.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 首页楼层的更多商品或品牌
 */
public class GoodsOrBrandMoreListModel {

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

        private FloorBean floor;
        private List<GoodsListBean> goods_list;
        private List<BrandListBean> brand_list;

        public FloorBean getFloor() {
            return floor;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public List<BrandListBean> getBrand_list() {
            return brand_list;
        }

        public static class FloorBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class GoodsListBean {

            /**
             * Because goods_id is a String, Integer.parseInt on it throws NumberFormatException
             * when the text is not numeric.
             */
            private String goods_id;
            private String goods_name;
            private String brand_name;
            /**
             * goods_capacity matches capacity in Goods.DataBean under a different name.
             */
            private String goods_capacity;
            private String thumbnail;
            /**
             * price and price_hkd are kept side by side, and neither is computed from the other
             * here.
             */
            private double price;
            private double price_hkd;
            private String store_name;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getGoods_capacity() {
                return goods_capacity;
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

            public String getStore_name() {
                return store_name;
            }
        }

        public static class BrandListBean {

            /**
             * brand_id is a String, like goods_id above, so it needs the same parsing before use
             * as a number.
             */
            private String brand_id;
            private String name;
            /**
             * name_en sits beside name, so a brand can be shown under either one.
             */
            private String name_en;
            private String logo;

            public String getBrand_id() {
                return brand_id;
            }

            public String getName() {
                return name;
            }

            public String getName_en() {
                return name_en;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
