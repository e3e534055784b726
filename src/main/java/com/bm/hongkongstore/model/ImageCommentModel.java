package com.bm.hongkongstore.model;

/**
 * 带图评论的一张图片
 */
public class ImageCommentModel {

    private String comment;
    private String face;
    private int fen;
    private String image;
    private String name;
    private long time;

    public String getComment() {
        return comment;
    }

    public String getFace() {
        return face;
    }

    public int getFen() {
        return fen;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }
}
