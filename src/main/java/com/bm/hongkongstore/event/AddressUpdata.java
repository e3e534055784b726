/*
 * Event object holding one boolean that says whether address data was updated.
 */
package com.bm.hongkongstore.event;

public class AddressUpdata {
    private boolean updata;

    public boolean isUpdata() {
        return updata;
    }

    public void setUpdata(boolean updata) {
        this.updata = updata;
    }

    public AddressUpdata(boolean updata) {
        this.updata = updata;
    }
}
