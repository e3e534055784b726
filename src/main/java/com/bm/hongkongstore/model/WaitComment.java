/*
 * Reply listing orders that await comments; each DataBean holds a productList whose items give
 * goods id, name, image and seller name.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 待评论的订单及其商品
 */
public class WaitComment {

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
         * Only the product list is kept per order; no order number is held here, so each DataBean
         * is told apart only by its position.
         */
        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {

            /**
             * goods_id is the only numeric field of a product.
             */
            private int goods_id;
            private String name;
            private String goods_image;
            private String seller_name;

            public int getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getSeller_name() {
                return seller_name;
            }
        }
    }
}
