/*
 * Event wrapping one product entry from WaitComment data, the goods a comment is posted for; the
 * constructor stores the given reference.
 */
package com.bm.hongkongstore.event;

import com.bm.hongkongstore.model.WaitComment;

/**
 * 发表评论事件
 */

public class PostCommentEvent {

    private WaitComment.DataBean.ProductListBean goods;

    public PostCommentEvent(WaitComment.DataBean.ProductListBean goods) {
        this.goods = goods;
    }

    public WaitComment.DataBean.ProductListBean getGoods() {
        return goods;
    }

    public void setGoods(WaitComment.DataBean.ProductListBean goods) {
        this.goods = goods;
    }
}
