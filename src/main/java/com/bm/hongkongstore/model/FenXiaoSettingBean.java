package com.bm.hongkongstore.model;

/**
 * 提现账户设置
 */
public class FenXiaoSettingBean {

}
