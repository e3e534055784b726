/*
 * Annotation holding one required string description; default retention keeps it out of runtime
 * reflection.
 */
package com.bm.hongkongstore.other_utils;

public @interface ApiModelProperty {

    // 字点描述
    String value();

}
