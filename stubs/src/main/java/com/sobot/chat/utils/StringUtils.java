/*
 * Stand-in for the Sobot customer-service SDK (com.sobot.chat), which is not served here: its
 * string helper.
 */
package com.sobot.chat.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
