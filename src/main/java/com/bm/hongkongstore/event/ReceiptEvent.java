/*
 * Wraps the Receipt passed at construction; getReceipt returns that same reference, not a copy.
 */
package com.bm.hongkongstore.event;

import com.bm.hongkongstore.model.Receipt;

/**
 * 选定的发票信息
 */

public class ReceiptEvent {

    private Receipt receipt;

    public ReceiptEvent(Receipt receipt) {
        this.receipt = receipt;
    }

    public Receipt getReceipt() {
        return receipt;
    }
}
