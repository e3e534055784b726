/*
 * Reply listing invoice content options, each DataBean wrapping one receipt_content string; there
 * is no message field, only result and data.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 发票内容选项
 */
public class ReceiptContentModel {

    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String receipt_content;

        public String getReceipt_content() {
            return receipt_content;
        }
    }
}
