/*
 * Models the group-buy order list response: a result code and a message wrapping a DataBean that
 * holds nowTime plus the orders. Each OrderListBean carries one order's product, prices, team
 * counts, add_time and end_time, a ready-made status text and the faces of the team members.
 * Because nowTime arrives in the same response as every end_time, the time left can be taken as
 * end_time minus nowTime without reading the device clock. For example, an end_time of 1000 and a
 * nowTime of 400 leave 600, in whatever unit the response uses.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 拼团订单
 */
public class GBOrderListBean {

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

        /**
         * nowTime is a long, so the subtraction against end_time stays in long arithmetic with no
         * int overflow.
         */
        private long nowTime;
        private List<OrderListBean> orderList;

        public long getNowTime() {
            return nowTime;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {

            private String order_sn;
            private int collage_id;
            private int team_id;
            private int p_id;
            private String goods_name;
            private String goods_image;
            private double price;
            private double original_price;
            /**
             * team_num and need_num are separate ints, and nothing here checks how they relate.
             */
            private int team_num;
            private int need_num;
            private long add_time;
            private long end_time;
            /**
             * The status arrives as finished display text. This class derives no status from the
             * numeric fields.
             */
            private String order_status_text;
            /**
             * The list is null, not empty, when unfilled, so check it before iterating.
             */
            private List<TeamListBean> teamList;

            public String getOrder_sn() {
                return order_sn;
            }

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

            public int getTeam_num() {
                return team_num;
            }

            public int getNeed_num() {
                return need_num;
            }

            public long getAdd_time() {
                return add_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public List<TeamListBean> getTeamList() {
                return teamList;
            }

            /**
             * Each member entry carries only member_face, so the size of the list is the only
             * member count it gives.
             */
            public static class TeamListBean {

                private String member_face;

                public String getMember_face() {
                    return member_face;
                }
            }
        }
    }
}
