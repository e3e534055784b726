/*
 * Bundles a checkout selection into one object: the chosen payment method, a ship string, a
 * shipping time and a receipt. The constructor sets all four together, and the setters can change
 * any one afterwards. Nothing is validated, so null values pass through unchanged.
 */
package com.bm.hongkongstore.event;

import com.bm.hongkongstore.model.Payment;
import com.bm.hongkongstore.model.Receipt;

public class PaySecectEvent {
    private Payment.PaymentMethodVo pay;

    private String ship;
    private Receipt receipt;
    private int shippingTime;

    public Payment.PaymentMethodVo getPay() {
        return pay;
    }

    public void setPay(Payment.PaymentMethodVo pay) {
        this.pay = pay;
    }

    public String getShip() {
        return ship;
    }

    public void setShip(String ship) {
        this.ship = ship;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    public int getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(int shippingTime) {
        this.shippingTime = shippingTime;
    }

    /**
     * Parameter order differs from field order: shippingTime comes before receipt.
     */
    public PaySecectEvent(Payment.PaymentMethodVo pay, String ship, int shippingTime, Receipt receipt) {
        this.pay = pay;
        this.ship = ship;
        this.shippingTime = shippingTime;
        this.receipt = receipt;
    }
}
