/*
 * Request body for rating one order: the order number, three shop scores and the per-goods
 * comments. The order number and comment list can be set but not read back through this class, so
 * only serialization sees them.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 发表评论（订单中的全部商品）
 */
public class PostCommentModel {

    private String order_sn;
    /**
     * The scores are primitive ints, so a score that is never set stays 0 rather than absent.
     */
    private int shop_desccredit;
    private int shop_servicecredit;
    private int shop_deliverycredit;
    private List<CommentGoodsModel> comments;

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getShop_desccredit() {
        return shop_desccredit;
    }

    public void setShop_desccredit(int shop_desccredit) {
        this.shop_desccredit = shop_desccredit;
    }

    public int getShop_servicecredit() {
        return shop_servicecredit;
    }

    public void setShop_servicecredit(int shop_servicecredit) {
        this.shop_servicecredit = shop_servicecredit;
    }

    public int getShop_deliverycredit() {
        return shop_deliverycredit;
    }

    public void setShop_deliverycredit(int shop_deliverycredit) {
        this.shop_deliverycredit = shop_deliverycredit;
    }

    public void setComments(List<CommentGoodsModel> comments) {
        this.comments = comments;
    }
}
