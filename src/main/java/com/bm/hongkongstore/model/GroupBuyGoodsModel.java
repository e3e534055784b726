package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 团购商品
 */
public class GroupBuyGoodsModel {

    private DataBean data;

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
