/*
 * Event with no fields; posting it is the whole message.
 */
package com.bm.hongkongstore.event;

public class UnDateAskingBuyEvent {

    public UnDateAskingBuyEvent() {
    }
}
