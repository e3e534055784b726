package com.bm.hongkongstore.model;

/**
 * 结算参数（目前没有页面读取其内容）
 */
public class CheckoutParam {
}
