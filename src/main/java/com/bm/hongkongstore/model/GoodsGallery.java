/*
 * Wraps a result code, a message and the list of gallery images. Each DataBean holds only the big
 * image string, and GBDetailBean reuses DataBean for its own gallery.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 商品相册
 */
public class GoodsGallery {

    private int result;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String big;

        public String getBig() {
            return big;
        }
    }
}
