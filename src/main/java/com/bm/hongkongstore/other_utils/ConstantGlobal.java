/*
 * Key strings for storing the chosen locale's language and country.
 */
package com.bm.hongkongstore.other_utils;

public interface ConstantGlobal {

    /**
     * 语言
     */
    String LOCALE_LANGUAGE = "locale_language";

    /**
     * 国家
     */
    String LOCALE_COUNTRY = "locale_country";

}
