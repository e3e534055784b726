package com.bm.hongkongstore.model;

import java.io.Serializable;
import java.util.List;

/**
 * 求购列表
 */
public class AskingBuyBean {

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

    public static class DataBean implements Serializable {

    }
}
