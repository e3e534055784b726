package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 秒杀商品
 */
public class SecKillListModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

    }
}
