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

        }

        public static class BrandListBean {

        }
    }
}
