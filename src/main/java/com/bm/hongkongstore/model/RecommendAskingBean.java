/*
 * Reply listing recommended entries, each keyed by purchase_id and giving a tag, a title, an image
 * and a contact name, all read-only.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 推荐的商家
 */
public class RecommendAskingBean {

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
         * The only numeric field in an entry; all other entry values are strings that stay null
         * when absent.
         */
        private int purchase_id;
        private String tag;
        private String title;
        private String image;
        private String contact_name;

        public int getPurchase_id() {
            return purchase_id;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getContact_name() {
            return contact_name;
        }
    }
}
