package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 店铺标签商品
 */
public class StoreTagGoods {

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

    }
}
