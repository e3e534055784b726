/*
 * Event with no fields; its type alone is the signal to refresh order details.
 */
package com.bm.hongkongstore.event;

public class RefreshOrderDetail {
    public RefreshOrderDetail() {
    }
}
