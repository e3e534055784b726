/*
 * Carries a list of name and big string pairs under the usual result and message. All fields are
 * read-only and default to null or 0.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 健康仓库分类
 */
public class HealthSortBean {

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

        private String name;
        private String big;

        public String getName() {
            return name;
        }

        public String getBig() {
            return big;
        }
    }
}
