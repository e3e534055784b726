/*
 * Holds purchase-request categories, each a server-sent name plus a select flag that the client
 * toggles.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 求购分类
 */
public class AskingCategoryBean {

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
        /**
         * 客户端的选中状态
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
