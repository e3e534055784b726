/*
 * Carries the home page floors as a list of DataBean. Each floor has an int id and type, advert
 * and store strings, and two nested lists, one of goods and one of brands. A reader picks which
 * fields to show per floor. Nothing here ties a type value to which fields are filled, so each
 * string or list may be null. All getters return their fields as they are, and nothing can be set.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 首页楼层
 */
public class HomeEntity {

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

        private int id;
        private int type;
        private String backgound;
        private String ad_type;
        private String ad_param;
        private String store_name;
        private String store_logo;
        private List<GoodsListBean> goods_list;
        private List<BrandListBean> brand_list;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getBackgound() {
            return backgound;
        }

        public String getAd_type() {
            return ad_type;
        }

        public String getAd_param() {
            return ad_param;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public List<BrandListBean> getBrand_list() {
            return brand_list;
        }

        public static class GoodsListBean {

            /**
             * goods_id is a String here but an int in the other goods beans. Code that passes ids
             * between them must convert, and a non-numeric value would fail Integer.parseInt.
             */
            private String goods_id;
            private String goods_name;
            private String brand_name;
            private String goods_capacity;
            private String thumbnail;
            /**
             * price, price_hkd and mktprice are primitive doubles, so an absent value reads as 0.0
             * and can't be told apart from a real zero.
             */
            private double price;
            private double price_hkd;
            private double mktprice;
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

            public double getMktprice() {
                return mktprice;
            }

            public String getStore_name() {
                return store_name;
            }
        }

        public static class BrandListBean {

            /**
             * brand_id is also a String, unlike the int ids in the other beans.
             */
            private String brand_id;
            private String logo;

            public String getBrand_id() {
                return brand_id;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
