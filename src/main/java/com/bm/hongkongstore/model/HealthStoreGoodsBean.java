package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 健康仓库首页商品（按分类分组）
 */
public class HealthStoreGoodsBean {

    private int result;
    private String message;
    private List<SortGoodsBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<SortGoodsBean> getData() {
        return data;
    }

    public static class SortGoodsBean {


        public static class MyhGoodsListBean {

        }
    }
}
