package com.bm.hongkongstore.model;

/**
 * 退货、退款申请
 */
public class ReturnedOrder {

    private String customer_remark;
    private String account_type;
    private String order_sn;
    private Integer refund_point;
    private String refund_reason;
    private String refund_way;
    private String refuseType;
    private Integer return_num;
    private Integer sku_id;

    public String getCustomer_remark() {
        return customer_remark;
    }

    public void setCustomer_remark(String customer_remark) {
        this.customer_remark = customer_remark;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setRefund_point(Integer refund_point) {
        this.refund_point = refund_point;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public void setRefund_way(String refund_way) {
        this.refund_way = refund_way;
    }

    public void setRefuseType(String refuseType) {
        this.refuseType = refuseType;
    }

    public void setReturn_num(Integer return_num) {
        this.return_num = return_num;
    }

    public void setSku_id(Integer sku_id) {
        this.sku_id = sku_id;
    }
}
