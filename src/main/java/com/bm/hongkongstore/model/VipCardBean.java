package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 会员卡
 */
public class VipCardBean {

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
