/*
 * Reply whose data is a single string, so one class serves any call that returns just text.
 */
package com.bm.hongkongstore.model;

/**
 * 二维码图片（Base64）、小费说明等单个字符串结果
 */
public class QrCodeBean {

    private int result;
    private String message;
    private String data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
