/*
 * Event carrying one product entry from GoodSpec data, stored by reference and exposed through
 * getGoods and setGoods.
 */
package com.bm.hongkongstore.event;

import com.bm.hongkongstore.model.GoodSpec;

public class SpecEvent {

    private GoodSpec.DataBean.ProductListBean goods;

    public SpecEvent(GoodSpec.DataBean.ProductListBean goods) {
        this.goods = goods;
    }

    public GoodSpec.DataBean.ProductListBean getGoods() {
        return goods;
    }

    public void setGoods(GoodSpec.DataBean.ProductListBean goods) {
        this.goods = goods;
    }
}
