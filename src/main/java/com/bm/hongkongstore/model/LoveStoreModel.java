/*
 * Carries the favourite shops as a list under result and message. Each shop has an int shop_id, a
 * name, a logo string and an int count.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 收藏的店铺
 */
public class LoveStoreModel {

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

        private int shop_id;
        private String shop_name;
        private String shop_logo;
        /**
         * An int, so a shop without a count reads as 0 rather than null.
         */
        private int count;

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public int getCount() {
            return count;
        }
    }
}
