/*
 * Store home-page reply whose data groups goods into hot, new and recommended lists, all typed as
 * StoreTagGoods.DataBean.
 */
package com.bm.hongkongstore.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 店铺首页商品
 */
public class StoreIndexGoods {

    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<StoreTagGoods.DataBean> hot;
        /**
         * new is a Java keyword, so the field is named newX and Gson maps the JSON key new onto it
         * through this annotation.
         */
        @SerializedName("new")
        private List<StoreTagGoods.DataBean> newX;
        private List<StoreTagGoods.DataBean> recommend;

        public List<StoreTagGoods.DataBean> getHot() {
            return hot;
        }

        public List<StoreTagGoods.DataBean> getNewX() {
            return newX;
        }

        public List<StoreTagGoods.DataBean> getRecommend() {
            return recommend;
        }
    }
}
