/*
 * Holds a review tally reply: a message, a result code and one DataBean with counts for all,
 * general, good, image and poor reviews.
 */
package com.bm.hongkongstore.model;

/**
 * @Description: 满意度
 */
public class CommentCount {

    /**
     * Null until setData is called, so check it before reading any count.
     */
    private DataBean data;
    private String message;
    private int result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * all is stored on its own, not computed from the other fields, so it need not equal
         * general plus good plus poor. image is another separate count, and every count stays 0
         * when never set.
         */
        private int all;
        private int general;
        private int good;
        private int image;
        private int poor;

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public int getGeneral() {
            return general;
        }

        public void setGeneral(int general) {
            this.general = general;
        }

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }

        public int getPoor() {
            return poor;
        }

        public void setPoor(int poor) {
            this.poor = poor;
        }
    }
}
