package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 首页分类商品（分页）
 */
public class HomeCategoryGoodsBean {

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

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

        }
    }
}
