/*
 * Returns the first capture group of a regex's first match, giving an empty string instead of null
 * when nothing is found.
 */
package com.bm.hongkongstore.other_utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则截取
 */
public class RgexUtils {

    /**
     * 返回正则rgex第一个分组在soap中的第一次匹配，没有匹配时返回""。
     * 例如 getSubUtilSimple("goods-12.html", "goods-(.*?).html") 为 "12"
     */
    public static String getSubUtilSimple(String soap, String rgex) {
        if (soap == null || rgex == null) {
            return "";
        }
        Matcher m = Pattern.compile(rgex).matcher(soap);
        // A pattern with no groups, or a group that took no part in the match, also gives "".
        if (m.find() && m.groupCount() >= 1 && m.group(1) != null) {
            return m.group(1);
        }
        return "";
    }
}
