/*
 * Reply listing banks a user can choose, each entry just a name and an icon string, wrapped with
 * result and message; entries are read-only.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 可选的银行
 */
public class SelectableBankBean {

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
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
