/*
 * Reply listing member cards, each with card number and name, member name, an int point total and
 * an image.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 会员卡
 */
public class VipCardBean {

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
         * card_no is a String, so leading zeros or letters are kept as sent.
         */
        private String card_no;
        private String card_name;
        private String member_name;
        /**
         * point is the only numeric field and stays 0 when never filled.
         */
        private int point;
        private String image;

        public String getCard_no() {
            return card_no;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getMember_name() {
            return member_name;
        }

        public int getPoint() {
            return point;
        }

        public String getImage() {
            return image;
        }
    }
}
