/*
 * Models a response whose data is a tree of store categories. Each DataBean has an id, a name, a
 * parent id and a list of children of its own type, so the tree can nest to any depth.
 */
package com.bm.hongkongstore.model;

import java.util.List;

public class StoreCategory {

    private String message;
    private int result;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {

        private int store_cat_id;
        private String store_cat_name;
        /**
         * Holds the parent id as a plain int; nothing here checks it against the store_cat_id of
         * the node that contains it.
         */
        private int store_cat_pid;
        /**
         * The list is null when never set, so recursive walks must check for null as well as for
         * an empty list before descending.
         */
        private List<DataBean> children;

        public List<DataBean> getChildren() {
            return children;
        }

        public int getStore_cat_id() {
            return store_cat_id;
        }

        public String getStore_cat_name() {
            return store_cat_name;
        }

        public int getStore_cat_pid() {
            return store_cat_pid;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public void setStore_cat_id(int store_cat_id) {
            this.store_cat_id = store_cat_id;
        }

        public void setStore_cat_name(String store_cat_name) {
            this.store_cat_name = store_cat_name;
        }

        public void setStore_cat_pid(int store_cat_pid) {
            this.store_cat_pid = store_cat_pid;
        }
    }
}
