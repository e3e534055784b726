package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 推荐商品
 */
public class RecommendGoodsBean {

    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

    }
}
