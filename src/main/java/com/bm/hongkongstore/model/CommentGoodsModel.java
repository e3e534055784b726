/*
 * Built on the client through its setters, it holds the sku id, text, int grade and image list of
 * a single goods comment.
 */
package com.bm.hongkongstore.model;

import java.util.ArrayList;

/**
 * 待评论商品的评论内容
 */
public class CommentGoodsModel {

    private int sku_id;
    private String content;
    private int grade;
    private ArrayList<String> images;

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up
     * here.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
