package com.bm.hongkongstore.model;

/**
 * 原路退款（目前没有页面读取其内容）
 */
public class ReturnPayModel {
}
