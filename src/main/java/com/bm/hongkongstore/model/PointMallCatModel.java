/*
 * One category of the point mall: an id with its display name.
 */
package com.bm.hongkongstore.model;

/**
 * 积分商城分类
 */
public class PointMallCatModel {

    private int category_id;
    private String name;

    public int getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }
}
