/*
 * Dividend record reply whose list items reuse WalletDetailBean.DataBean.DividendListBean, so both
 * replies share one entry shape.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 分红记录
 */
public class DividendBean {

    private int result;
    private String message;
    private List<WalletDetailBean.DataBean.DividendListBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<WalletDetailBean.DataBean.DividendListBean> getData() {
        return data;
    }
}
