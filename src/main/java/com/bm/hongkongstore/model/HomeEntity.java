package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 首页楼层
 */
public class HomeEntity {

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


        public static class GoodsListBean {

        }

        public static class BrandListBean {

        }
    }
}
