/*
 * Carries the hot search keywords as a bare list of strings under result and message; data may be
 * null.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 热门搜索关键字
 */
public class HotKeywordModel {

    private int result;
    private String message;
    private List<String> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
