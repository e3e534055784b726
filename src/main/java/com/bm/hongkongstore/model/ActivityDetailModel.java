package com.bm.hongkongstore.model;

/**
 * 促销活动详情
 */
public class ActivityDetailModel {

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

        private ActivityBean activity;

        public ActivityBean getActivity() {
            return activity;
        }

        public static class ActivityBean {

            private int is_full_minus;
            private double full_money;
            private double minus_value;
            private int is_discount;
            private double discount_value;

            public int getIs_full_minus() {
                return is_full_minus;
            }

            public double getFull_money() {
                return full_money;
            }

            public double getMinus_value() {
                return minus_value;
            }

            public int getIs_discount() {
                return is_discount;
            }

            public double getDiscount_value() {
                return discount_value;
            }
        }
    }
}
