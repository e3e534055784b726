/*
 * Login and registration reply whose data carries the token; any other fields come from the
 * BaseData parent.
 */
package com.bm.hongkongstore.model;

import com.bm.hongkongstore.net_utils.BaseData;

/**
 * 登录、注册的结果
 */
public class Person extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
