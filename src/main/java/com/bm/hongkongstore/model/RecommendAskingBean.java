package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 推荐的商家
 */
public class RecommendAskingBean {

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
