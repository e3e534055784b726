/*
 * Holds a refund order's detail reply: DataBean pairs a RefundBean holding the refund's own fields
 * with a list of RefundGoods giving the name and image of each returned item. RefundGoods is
 * declared on the outer class rather than inside DataBean, so it is referenced as
 * BackOrderDatail.RefundGoods. Everything is read-only through getters, and unset object fields
 * stay null.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 退单详情
 */
public class BackOrderDatail {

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

        private RefundBean refund;
        private List<RefundGoods> goodsList;

        public RefundBean getRefund() {
            return refund;
        }

        public List<RefundGoods> getGoodsList() {
            return goodsList;
        }

        public static class RefundBean {

            private String sn;
            /**
             * create_time is a raw long timestamp with no formatting applied here.
             */
            private long create_time;
            private String refuse_type;
            /**
             * The status and the account type arrive as ready-to-show text, so the client needs no
             * mapping from codes to labels.
             */
            private String refund_status_text;
            private String account_type_text;
            private String return_account;
            private String refund_reason;
            /**
             * The refund is split into points as an int and money as a double, and either is 0
             * when absent.
             */
            private int refund_point;
            private double refund_price;

            public String getSn() {
                return sn;
            }

            public long getCreate_time() {
                return create_time;
            }

            public String getRefuse_type() {
                return refuse_type;
            }

            public String getRefund_status_text() {
                return refund_status_text;
            }

            public String getAccount_type_text() {
                return account_type_text;
            }

            public String getReturn_account() {
                return return_account;
            }

            public String getRefund_reason() {
                return refund_reason;
            }

            public int getRefund_point() {
                return refund_point;
            }

            public double getRefund_price() {
                return refund_price;
            }
        }
    }

    public static class RefundGoods {

        private String goods_name;
        private String goods_image;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }
    }
}
