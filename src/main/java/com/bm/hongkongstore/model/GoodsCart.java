/*
 * Despite its name, wraps a result code, a message and a list of GoodsFilter, one per group of
 * filter options.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 商品筛选条件
 */
public class GoodsCart {

    private int result;
    private String message;
    private List<GoodsFilter> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<GoodsFilter> getData() {
        return data;
    }
}
