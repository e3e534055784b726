/*
 * Carries only a result code and a message; there is no data field to read.
 */
package com.bm.hongkongstore.model;

/**
 * 添加/编辑/删除银行卡的结果
 */
public class BankAddBean {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
