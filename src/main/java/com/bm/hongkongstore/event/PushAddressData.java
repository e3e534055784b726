/*
 * Event carrying one AdressDefault.DataBean address record; the constructor stores the reference,
 * and the setter can swap it later.
 */
package com.bm.hongkongstore.event;

import com.bm.hongkongstore.model.AdressDefault;

/**
 * 更新地址数据
 */

public class PushAddressData {


    private AdressDefault.DataBean dataBean;

    public PushAddressData(AdressDefault.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public AdressDefault.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(AdressDefault.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
