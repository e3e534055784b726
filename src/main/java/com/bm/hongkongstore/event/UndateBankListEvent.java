/*
 * Field-less event; its type alone tells receivers to reload.
 */
package com.bm.hongkongstore.event;

/**
 * 更新银行卡数据
 */

public class UndateBankListEvent {

    public  UndateBankListEvent() {
    }
}
