/*
 * Maps server order status codes to Chinese display labels through a fixed table filled once when
 * the class loads.
 */
package com.bm.hongkongstore.other_utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单状态码与显示文字
 */
public class OrderStatus {

    private static final Map<String, String> STATES = new HashMap<>();

    static {
        STATES.put("NEW", "新订单");
        STATES.put("CONFIRM", "已确认");
        STATES.put("PAID_OFF", "已付款");
        STATES.put("SHIPPED", "已发货");
        STATES.put("ROG", "已收货");
        STATES.put("COMPLETE", "已完成");
        STATES.put("CANCELLED", "已取消");
        STATES.put("AFTER_SERVICE", "售后中");
    }

    /**
     * 订单状态码（如"ROG"）对应的显示文字；未知的状态码原样返回，null返回""
     */
    public static String getOrderStateStr(String state) {
        if (state == null) {
            return "";
        }
        // The lookup is upper-cased, so "rog" also matches. An unknown code such as "X" is
        // returned unchanged.
        String text = STATES.get(state.toUpperCase());
        return text == null ? state : text;
    }
}
