/*
 * Wraps a reply listing payment methods: result and message sit at the top, and data holds the
 * list of PaymentMethodVo entries. PaymentMethodVo is also the type PayShipBean uses for the
 * selected method and the offered methods.
 */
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

    /**
     * 一种支付方式
     */
    public static class PaymentMethodVo {

        private int method_id;
        private String method_name;
        private String plugin_id;
        private String client_type;
        private String img_url;

        public int getMethod_id() {
            return method_id;
        }

        /**
         * Id, name and client type have setters, so a method entry can be built or changed
         * locally; plugin id and image URL stay read-only here.
         */
        public void setMethod_id(int method_id) {
            this.method_id = method_id;
        }

        public String getMethod_name() {
            return method_name;
        }

        public void setMethod_name(String method_name) {
            this.method_name = method_name;
        }

        public String getPlugin_id() {
            return plugin_id;
        }

        public String getClient_type() {
            return client_type;
        }

        public void setClient_type(String client_type) {
            this.client_type = client_type;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
