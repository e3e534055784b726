/*
 * Holds one image from a comment together with its score, text, time, face and name, all fixed at
 * construction.
 */
package com.bm.hongkongstore.model;

/**
 * 带图评论的一张图片
 */
public class ImageCommentModel {

    private String image;
    private int fen;
    private String comment;
    private long time;
    private String face;
    private String name;

    public String getImage() {
        return image;
    }

    public int getFen() {
        return fen;
    }

    public String getComment() {
        return comment;
    }

    public long getTime() {
        return time;
    }

    public String getFace() {
        return face;
    }

    public String getName() {
        return name;
    }

    /**
     * This is the only constructor and there are no setters. Every value must be known when the
     * object is built and stays the same afterwards.
     */
    public ImageCommentModel(String image, int fen, String comment, long time, String face, String name) {
        this.image = image;
        this.fen = fen;
        this.comment = comment;
        this.time = time;
        this.face = face;
        this.name = name;
    }
}
