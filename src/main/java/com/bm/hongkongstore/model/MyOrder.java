package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 订单列表中的一个订单
 */
public class MyOrder {

    private String sn;
    private int order_id;
    private Double order_amount;
    private Double order_amount_hkd;
    private String order_status;
    private String order_status_text;
    private String pay_status;
    private String payment_type;
    private String service_Status;
    private List<CartModel.ProductListBean> productList;
    private OperateAllowable operateAllowable;

    public String getSn() {
        return sn;
    }

    public int getOrder_id() {
        return order_id;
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

    public String getPayment_type() {
        return payment_type;
    }

    public String getService_Status() {
        return service_Status;
    }

    public List<CartModel.ProductListBean> getProductList() {
        return productList;
    }

    public OperateAllowable getOperateAllowable() {
        return operateAllowable;
    }

    public static class OperateAllowable {

    }
}
