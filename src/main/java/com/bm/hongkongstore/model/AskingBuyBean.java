/*
 * Holds the purchase-request list reply: a result code, a message and a list of DataBean entries,
 * each carrying the request's text, image, contact details and status.
 */
package com.bm.hongkongstore.model;

import java.io.Serializable;
import java.util.List;

/**
 * 求购列表
 */
public class AskingBuyBean {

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

    /**
     * Only the entry type is Serializable, not the outer reply, so single entries can go through
     * Java serialization, for example in an Android Bundle. Every field is a primitive or a
     * String, so serialization needs nothing more.
     */
    public static class DataBean implements Serializable {

        private int purchase_id;
        private String tag;
        private String title;
        private String content;
        private String image;
        private String contact_name;
        private String contact_mobile;
        private String contact_weixin;
        /**
         * status is an int code with no meaning attached in this class, and it is 0 when absent.
         */
        private int status;

        public int getPurchase_id() {
            return purchase_id;
        }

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

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getContact_weixin() {
            return contact_weixin;
        }

        public int getStatus() {
            return status;
        }
    }
}
