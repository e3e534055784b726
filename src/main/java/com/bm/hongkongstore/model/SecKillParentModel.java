/*
 * List of flash-sale time slots, each with its display text and an int distance read as sent.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 秒杀时间段
 */
public class SecKillParentModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String time_text;
        private int distance;

        public String getTime_text() {
            return time_text;
        }

        public int getDistance() {
            return distance;
        }
    }
}
