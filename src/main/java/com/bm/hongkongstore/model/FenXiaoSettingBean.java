/*
 * Holds the bank account details used for withdrawal as four read-only strings. With no setters or
 * constructor, each one stays null unless it is filled from outside the class.
 */
package com.bm.hongkongstore.model;

/**
 * 提现账户设置
 */
public class FenXiaoSettingBean {

    private String bankName;
    private String name;
    private String bankCard;
    private String openingBank;

    public String getBankName() {
        return bankName;
    }

    public String getName() {
        return name;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getOpeningBank() {
        return openingBank;
    }
}
