package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 秒杀时间段
 */
public class SecKillParentModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

    }
}
