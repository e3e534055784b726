/*
 * Holds the chosen payment method and delivery time together with the lists they were picked from;
 * it has only getters, so nothing in this class changes those values.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 支付与配送方式的选择结果
 */
public class PayShipBean {

    private Payment.PaymentMethodVo selectPay;
    private int shiptime;
    private List<Payment.PaymentMethodVo> paymentList;
    private String[] shippingTimeArray;

    public Payment.PaymentMethodVo getSelectPay() {
        return selectPay;
    }

    public int getShiptime() {
        return shiptime;
    }

    public List<Payment.PaymentMethodVo> getPaymentList() {
        return paymentList;
    }

    public String[] getShippingTimeArray() {
        return shippingTimeArray;
    }
}
