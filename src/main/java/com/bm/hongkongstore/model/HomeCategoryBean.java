/*
 * Carries the home page category list under the usual result and message. Each entry has an int
 * category_id, a name and a tag.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 首页分类
 */
public class HomeCategoryBean {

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
         * An int, so an entry without an id reads as 0.
         */
        private int category_id;
        private String name;
        private String tag;

        public int getCategory_id() {
            return category_id;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }
    }
}
