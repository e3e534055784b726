/*
 * Carries one page of goods. data wraps a single list named result, which shares its name with the
 * outer int result. So getResult() means a status code on the outer object and the goods list on
 * DataBean.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 健康仓库商品（分页）
 */
public class HealthGoodsBean {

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

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private int goods_id;
            private String goods_name;
            private String thumbnail;
            /**
             * price is a primitive double, so a missing price reads as 0.0, not null.
             */
            private double price;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
