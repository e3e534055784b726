package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 支付方式
 */
public class Payment {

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

        private List<PaymentMethodVo> payment;

        public List<PaymentMethodVo> getPayment() {
            return payment;
        }
    }

    public static class PaymentMethodVo {

    }
}
