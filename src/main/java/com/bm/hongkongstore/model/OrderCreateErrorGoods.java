/*
 * Holds the name and image of one goods item that failed at order creation. Both are set only by
 * the constructor and never change.
 */
package com.bm.hongkongstore.model;

/**
 * 下单失败的商品
 */
public class OrderCreateErrorGoods {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public OrderCreateErrorGoods(String name, String image) {
        this.name = name;
        this.image = image;
    }
}
