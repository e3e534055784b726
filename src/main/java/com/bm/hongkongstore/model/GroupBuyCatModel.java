package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 团购分类
 */
public class GroupBuyCatModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

    }
}
