/*
 * Holds one page of referred members: the reply's data wraps a list named result. Each ResultBean
 * gives a member's id, name, face image string, tpl_name, member_num and rebate_total.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 我推荐的会员（分页）
 */
public class FenXiaoChildUserBean {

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
         * This result is a list, unlike the int result code of the outer reply, so
         * getData().getResult() and getResult() return different things.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * 一个被推荐的会员
         */
        public static class ResultBean {

            private int member_id;
            private String name;
            private String face;
            private String tpl_name;
            private int member_num;
            /**
             * rebate_total is a double amount and member_num an int count, and both are 0 when
             * absent.
             */
            private double rebate_total;

            public int getMember_id() {
                return member_id;
            }

            public String getName() {
                return name;
            }

            public String getFace() {
                return face;
            }

            public String getTpl_name() {
                return tpl_name;
            }

            public int getMember_num() {
                return member_num;
            }

            public double getRebate_total() {
                return rebate_total;
            }
        }
    }
}
