/*
 * Query for a store's goods, mutable so one instance can be reused from page to page; page starts
 * at 1, and key and stc_id start at -1.
 */
package com.bm.hongkongstore.model;

/**
 * 店铺商品的查询条件
 */
public class StoreSearchModel {

    private int storeid;
    private int page = 1;
    /**
     * 排序方式，-1为不限
     */
    private int key = -1;
    /**
     * 店铺内分类，-1为全部
     */
    private int stc_id = -1;
    /**
     * The string filters start as empty strings rather than null.
     */
    private String order = "";
    private String keyword = "";
    /**
     * start_price and end_price have no setters, so through this class they keep their starting
     * value.
     */
    private String start_price = "";
    private String end_price = "";

    public int getStoreid() {
        return storeid;
    }

    public void setStoreid(int storeid) {
        this.storeid = storeid;
    }

    public int getPage() {
        return page;
    }

    /**
     * Nothing checks the page number, so 0 or a negative value is stored as given.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getStc_id() {
        return stc_id;
    }

    public void setStc_id(int stc_id) {
        this.stc_id = stc_id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getStart_price() {
        return start_price;
    }

    public String getEnd_price() {
        return end_price;
    }
}
