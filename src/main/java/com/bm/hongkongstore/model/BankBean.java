/*
 * Holds the bank card list reply, where each DataBean card carries an id, a name, a number, an
 * icon string and an is_default int flag.
 */
package com.bm.hongkongstore.model;

import java.io.Serializable;
import java.util.List;

/**
 * 银行卡列表
 */
public class BankBean {

    private int result;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The card entry is Serializable and holds only primitives and Strings, so a single card can
     * go through Java serialization, for example in an Android Bundle, while the outer reply
     * cannot.
     */
    public static class DataBean implements Serializable {

        private int card_id;
        private String card_name;
        private String card_number;
        private String bank_icon;
        private int is_default;

        public int getCard_id() {
            return card_id;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getBank_icon() {
            return bank_icon;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
