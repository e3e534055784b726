/*
 * Holds the parsed reply to a withdraw-loading request: a result code, a message and a data block
 * with sxfl, a balance and a bank card. The classes have only getters, so their fields can be
 * filled only by reflection, such as the Gson converter that the network services use.
 */
package com.bm.hongkongstore.model;

/**
 * 提现前的信息（手续费率、余额、默认银行卡）
 */
public class WithdrawLoadingBean {

    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sxfl;
        /**
         * A balance missing from the reply stays 0.0.
         */
        private double balance;
        /**
         * Stays null when the reply has no card object, so callers check it before reading the
         * card fields.
         */
        private BankCardBean bankCard;

        public String getSxfl() {
            return sxfl;
        }

        public double getBalance() {
            return balance;
        }

        public BankCardBean getBankCard() {
            return bankCard;
        }

        public static class BankCardBean {

            private int card_id;
            private String card_name;
            private String card_number;
            private String bank_icon;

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
        }
    }
}
