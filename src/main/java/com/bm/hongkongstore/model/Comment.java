/*
 * Holds one product review: its ids, text, grade and posting time, the reviewer's name and
 * picture, and two image lists. One list holds Strings and the other holds in-memory Bitmaps.
 * Every member is a plain getter or setter with no checks.
 */
package com.bm.hongkongstore.model;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 商品评价数据模型
 */
public class Comment {

    private int id;//评论id
    private String content;//评论内容
    private int goodsId;//商品id
    /**
     * A long whose unit the class does not fix.
     */
    private long date;//发表时间
    private String memberName;//会员名称
    private String memberFace;//会员头像
    private int memberId;//会员id
    private int grade;//评价等级
    /**
     * Set separately from imageFiles, and nothing keeps the two lists the same length or in step.
     */
    private List<String> images;//评价图片
    /**
     * Holds decoded Bitmaps, so their pixel memory stays alive for as long as this object is
     * reachable.
     */
    private List<Bitmap> imageFiles;
    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public List<Bitmap> getImageFiles() {
        return imageFiles;
    }

    public List<String> getImages() {
        return images;
    }

    public String getMemberFace() {
        return memberFace;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageFiles(List<Bitmap> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setMemberFace(String memberFace) {
        this.memberFace = memberFace;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
