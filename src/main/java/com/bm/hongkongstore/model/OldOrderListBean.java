/*
 * The outer class has no fields or methods and only namespaces OldOrder. OldOrder holds one
 * order's number, status, creation time text, logistics company and number, and total. It also
 * holds a list of GoodsBean lines, each with name, image, buy_price and buy_num.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 旧系统的订单
 */
public class OldOrderListBean {

    public static class OldOrder {

        private String order_number;
        private String status;
        /**
         * ctime is kept as a String, so sorting or comparing by it works on text, not on a number.
         */
        private String ctime;
        private String company_name;
        private String logistics_number;
        private double total_amount;
        private List<GoodsBean> goods;

        public String getOrder_number() {
            return order_number;
        }

        public String getStatus() {
            return status;
        }

        public String getCtime() {
            return ctime;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getLogistics_number() {
            return logistics_number;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private String goods_name;
            private String goods_image;
            /**
             * buy_price and buy_num are primitives, so a goods line missing either reads as 0.
             */
            private double buy_price;
            private int buy_num;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public double getBuy_price() {
                return buy_price;
            }

            public int getBuy_num() {
                return buy_num;
            }
        }
    }
}
