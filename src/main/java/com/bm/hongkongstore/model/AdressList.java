/*
 * Address list reply whose data items reuse AdressDefault.DataBean, so any field added there shows
 * up here as well.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 地址列表
 */
public class AdressList {

    private int result;
    private String message;
    private List<AdressDefault.DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<AdressDefault.DataBean> getData() {
        return data;
    }
}
