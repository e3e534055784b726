/*
 * Holds one product comment while it is being composed: goodsId, grade and content, all set by the
 * caller. grade accepts any int, so the caller must check its range.
 */
package com.bm.hongkongstore.model;

/**
 * 发表评论（单个商品）
 */
public class GoodsComment {

    private int goodsId;
    private int grade;
    private String content;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
