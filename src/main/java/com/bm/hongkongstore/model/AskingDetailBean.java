/*
 * Holds one purchase request's detail reply. Its DataBean repeats the list entry's text, image and
 * contact fields and adds create_time, but it is a separate, non-Serializable class with no
 * purchase_id or status.
 */
package com.bm.hongkongstore.model;

/**
 * 求购详情
 */
public class AskingDetailBean {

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

        private String tag;
        private String title;
        private String content;
        private String image;
        /**
         * create_time is a raw long whose unit is not fixed here, so callers convert it to a date
         * themselves.
         */
        private long create_time;
        private String contact_name;
        private String contact_mobile;
        private String contact_weixin;

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getContact_weixin() {
            return contact_weixin;
        }
    }
}
