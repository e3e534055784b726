/*
 * Reply for a newly added invoice; its DataBean, with id, type, title, content and duty, is reused
 * as the item type of ReceiptListModel.
 */
package com.bm.hongkongstore.model;

/**
 * 新增的发票
 */
public class ReceiptModel {

    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * An int code with no named constants here; this class does not check its values.
         */
        private int type;
        private String title;
        private String content;
        private String duty;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDuty() {
            return duty;
        }
    }
}
