/*
 * Common fields of a server reply, a result code and a message, with public fields as well as
 * getters and setters.
 */
package com.bm.hongkongstore.net_utils;

/**
 * 服务器返回的公共外壳：result为1表示成功，否则message是服务器给出的原因
 */
public class BaseData {

    public int result;
    public String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
