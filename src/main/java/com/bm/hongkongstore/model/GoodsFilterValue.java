/*
 * Pairs a display name with a value string. Both have setters, so the caller can build an instance
 * directly as well as have one filled.
 */
package com.bm.hongkongstore.model;

/**
 * 筛选项的一个取值
 */
public class GoodsFilterValue {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
