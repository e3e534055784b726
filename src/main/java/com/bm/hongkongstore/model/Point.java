/*
 * Reply holding a list of point records, each with a type, a reason, a time and two counts, point
 * and mp, read only through getters.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 积分明细
 */
public class Point {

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

        private int type;
        private String reason;
        /**
         * Kept as long, unlike the int fields, so values past the int range fit without overflow.
         */
        private long time;
        private int point;
        private int mp;

        public int getType() {
            return type;
        }

        public String getReason() {
            return reason;
        }

        public long getTime() {
            return time;
        }

        public int getPoint() {
            return point;
        }

        public int getMp() {
            return mp;
        }
    }
}
