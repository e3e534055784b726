/*
 * Carries a list of product comments. Each has the poster's name and face, text, an int grade, a
 * long dateline and a reply. Pictures are held two ways: a plain list of image strings, and a
 * gallery of GalleryBean objects that each hold one original string.
 */
package com.bm.hongkongstore.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论
 */
public class HotComment {

    private int result;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String member_name;
        private String member_face;
        private String content;
        private int grade;
        private long dateline;
        private String reply;
        /**
         * Typed as ArrayList rather than List, so the getter hands back that concrete type.
         * Callers can pass it on where an ArrayList is required.
         */
        private ArrayList<String> images;
        private List<GalleryBean> gallery;

        public String getMember_name() {
            return member_name;
        }

        public String getMember_face() {
            return member_face;
        }

        public String getContent() {
            return content;
        }

        public int getGrade() {
            return grade;
        }

        public long getDateline() {
            return dateline;
        }

        public String getReply() {
            return reply;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public List<GalleryBean> getGallery() {
            return gallery;
        }

        public static class GalleryBean {

            private String original;

            public String getOriginal() {
                return original;
            }
        }
    }
}
