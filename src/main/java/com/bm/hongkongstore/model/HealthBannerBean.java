/*
 * Wraps a list of banner entries under the usual result and message pair. Each entry has an int
 * type, two image strings and a url.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 健康仓库广告
 */
public class HealthBannerBean {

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
         * type is a plain int, so an entry with no value reads as 0 rather than null.
         */
        private int type;
        private String image;
        private String menu_image;
        private String url;

        public int getType() {
            return type;
        }

        public String getImage() {
            return image;
        }

        public String getMenu_image() {
            return menu_image;
        }

        public String getUrl() {
            return url;
        }
    }
}
