/*
 * Generic reply wrapper whose data is typed by T; other fields come from BaseData.
 */
package com.bm.hongkongstore.model;

import com.bm.hongkongstore.net_utils.BaseData;

/**
 * 通用的返回外壳：{"result":1,"message":"...","data":...}
 */
public class RestfulShell<T> extends BaseData {

    private T data;

    public T getData() {
        return data;
    }
}
