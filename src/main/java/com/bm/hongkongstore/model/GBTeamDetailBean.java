/*
 * Models one group-buy team's detail response: a result code and a message wrapping a DataBean
 * with the product, prices, need_num, end_time, now_time and the joined members in childList. The
 * ChildListBean here carries member_name as well as member_face, unlike GBTeamListBean's, so the
 * two types cannot be swapped. All fields are read-only. childList is null when unfilled, so check
 * it before iterating.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 拼团团队详情
 */
public class GBTeamDetailBean {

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

        private int collage_id;
        private int team_id;
        private int p_id;
        private String goods_name;
        private String goods_image;
        private double price;
        private double original_price;
        private int need_num;
        /**
         * end_time and now_time come together, so the time left is end_time minus now_time. For
         * example, 5000 minus 2000 leaves 3000 in the response's unit.
         */
        private long end_time;
        private long now_time;
        private List<ChildListBean> childList;

        public int getCollage_id() {
            return collage_id;
        }

        public int getTeam_id() {
            return team_id;
        }

        public int getP_id() {
            return p_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public int getNeed_num() {
            return need_num;
        }

        public long getEnd_time() {
            return end_time;
        }

        public long getNow_time() {
            return now_time;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        /**
         * This type is not Serializable, unlike GBTeamListBean.DataBean.ChildListBean, so it
         * cannot be stored in GBLocalBean.
         */
        public static class ChildListBean {

            private String member_name;
            private String member_face;

            public String getMember_name() {
                return member_name;
            }

            public String getMember_face() {
                return member_face;
            }
        }
    }
}
