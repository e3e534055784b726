/*
 * Groups goods by sort. The response holds a list of SortGoodsBean, each with a name, two image
 * strings and its own list of MyhGoodsListBean goods. Rendering is therefore a two-level loop,
 * outer over groups and inner over each group's goods. Every getter returns its field as is, and
 * nothing is settable.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 健康仓库首页商品（按分类分组）
 */
public class HealthStoreGoodsBean {

    private int result;
    private String message;
    private List<SortGoodsBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<SortGoodsBean> getData() {
        return data;
    }

    public static class SortGoodsBean {

        private String name;
        private String thumbnail;
        private String big;
        /**
         * May be null or empty for a group, so the outer loop has to allow for either before
         * iterating.
         */
        private List<MyhGoodsListBean> myhGoodsList;

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getBig() {
            return big;
        }

        public List<MyhGoodsListBean> getMyhGoodsList() {
            return myhGoodsList;
        }

        public static class MyhGoodsListBean {

            private int goods_id;
            private String goods_name;
            private String thumbnail;
            private double price;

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
        }
    }
}
