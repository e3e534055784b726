/*
 * Carries a list of entries under the usual result and message, each entry holding one
 * store_cat_name string.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 健康仓库二级分类
 */
public class HealthStoreCategoryBean {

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

        private String store_cat_name;

        public String getStore_cat_name() {
            return store_cat_name;
        }

        /**
         * The only setter among these fields, so code can rename an entry in place after loading.
         */
        public void setStore_cat_name(String store_cat_name) {
            this.store_cat_name = store_cat_name;
        }
    }
}
