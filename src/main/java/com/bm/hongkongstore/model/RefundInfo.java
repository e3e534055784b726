/*
 * Carries refund figures in boxed fields, so null marks a value that was never set, unlike a
 * primitive zero. It also links the refund to an Order.DataBean, and isSingle reads only whether
 * purchase_price is present.
 */
package com.bm.hongkongstore.model;

public class RefundInfo {
    /**
     * Unboxing any of these getters into a double or int throws a NullPointerException when the
     * stored value is null.
     */
    private Double purchase_price;
    private Integer buy_num;
    private Integer return_point;
    private Double return_money;
    private String original_way;
    private Order.DataBean order;

    /**
     * True whenever purchase_price is non-null, even when it is 0.0; the other fields play no part
     * in the answer.
     */
    public boolean isSingle() {
        return purchase_price != null;
    }

    public Double getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(Double purchase_price) {
        this.purchase_price = purchase_price;
    }

    public Integer getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(Integer buy_num) {
        this.buy_num = buy_num;
    }

    public Integer getReturn_point() {
        return return_point;
    }

    public void setReturn_point(Integer return_point) {
        this.return_point = return_point;
    }

    public Double getReturn_money() {
        return return_money;
    }

    public void setReturn_money(Double return_money) {
        this.return_money = return_money;
    }

    public String getOriginal_way() {
        return original_way;
    }

    public void setOriginal_way(String original_way) {
        this.original_way = original_way;
    }

    public Order.DataBean getOrder() {
        return order;
    }

    public void setOrder(Order.DataBean order) {
        this.order = order;
    }
}
