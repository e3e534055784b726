/*
 * Event object holding one boolean that says whether the cart was edited.
 */
package com.bm.hongkongstore.event;

public class CartEditEvent {
    private boolean isUpdata;

    public boolean isUpdata() {
        return isUpdata;
    }

    public void setUpdata(boolean updata) {
        isUpdata = updata;
    }

    public CartEditEvent(boolean updata) {
        isUpdata = updata;
    }
}
