package com.bm.hongkongstore.model;

/**
 * 条形码对应的商品
 */
public class GoodsIdFromBarCodeBean {

    private int result;

    public int getResult() {
        return result;
    }
}
