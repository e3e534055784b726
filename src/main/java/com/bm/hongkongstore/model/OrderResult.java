/*
 * Carries the order list as an ArrayList of MyOrder under result and message; getData() returns
 * the list itself, not a copy.
 */
package com.bm.hongkongstore.model;

import java.util.ArrayList;

/**
 * 订单列表
 */
public class OrderResult {

    private int result;
    private String message;
    private ArrayList<MyOrder> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<MyOrder> getData() {
        return data;
    }
}
