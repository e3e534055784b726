/*
 * Reply carrying only a result code and a message, with no data.
 */
package com.bm.hongkongstore.model;

/**
 * 子分类
 */
public class SortSun {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
