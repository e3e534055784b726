/*
 * Holds one order from the order list: ids and status strings, two amounts, and its products as
 * CartModel.ProductListBean items. It also carries an OperateAllowable object of boolean flags.
 * Order.DataBean reuses the same OperateAllowable type, so changes to that nested class affect
 * both.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 订单列表中的一个订单
 */
public class MyOrder {

    private int order_id;
    private String sn;
    /**
     * A boxed Double, unlike the primitive amounts in Order. An absent amount is null, and
     * unboxing it into a double throws NullPointerException.
     */
    private Double order_amount;
    private Double order_amount_hkd;
    private String order_status;
    private String order_status_text;
    private String pay_status;
    private String service_Status;
    private String payment_type;
    private List<CartModel.ProductListBean> productList;
    /**
     * May be null, and then any isAllow call on it throws.
     */
    private OperateAllowable operateAllowable;

    public int getOrder_id() {
        return order_id;
    }

    public String getSn() {
        return sn;
    }

    public Double getOrder_amount() {
        return order_amount;
    }

    public Double getOrder_amount_hkd() {
        return order_amount_hkd;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getService_Status() {
        return service_Status;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public List<CartModel.ProductListBean> getProductList() {
        return productList;
    }

    public OperateAllowable getOperateAllowable() {
        return operateAllowable;
    }

    /**
     * 订单允许的操作
     */
    public static class OperateAllowable {

        /**
         * Every flag is a primitive boolean, so one the source leaves out reads as false.
         */
        private boolean allowPay;
        private boolean allowCancel;
        private boolean allowRog;
        private boolean allowConfirm;
        private boolean allowComment;
        private boolean allowComplete;

        public boolean isAllowPay() {
            return allowPay;
        }

        public boolean isAllowCancel() {
            return allowCancel;
        }

        /**
         * Only allowCancel and allowRog have setters, so code can switch those two locally without
         * reloading the order. The other flags are read-only.
         */
        public void setAllowCancel(boolean allowCancel) {
            this.allowCancel = allowCancel;
        }

        public boolean isAllowRog() {
            return allowRog;
        }

        public void setAllowRog(boolean allowRog) {
            this.allowRog = allowRog;
        }

        public boolean isAllowConfirm() {
            return allowConfirm;
        }

        public boolean isAllowComment() {
            return allowComment;
        }

        public boolean isAllowComplete() {
            return allowComplete;
        }
    }
}
