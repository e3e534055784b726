/*
 * Reply whose data holds a receiptList of ReceiptModel.DataBean entries, so a listed invoice and a
 * newly added one share one shape.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 发票列表
 */
public class ReceiptListModel {

    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ReceiptModel.DataBean> receiptList;

        public List<ReceiptModel.DataBean> getReceiptList() {
            return receiptList;
        }
    }
}
