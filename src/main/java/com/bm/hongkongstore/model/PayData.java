package com.bm.hongkongstore.model;

/**
 * 支付参数（调用方只透传，不读取内容）
 */
public class PayData {
}
