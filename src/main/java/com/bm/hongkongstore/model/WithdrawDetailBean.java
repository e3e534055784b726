/*
 * Reply for one withdrawal: the card name and number, bank icon, amount, bank charges, creation
 * time, a remark field, and the status with its text.
 */
package com.bm.hongkongstore.model;

/**
 * 提现详情
 */
public class WithdrawDetailBean {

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

        private String card_name;
        /**
         * card_number is a String, held and returned as sent.
         */
        private String card_number;
        private String bank_icon;
        /**
         * withdraw_money and bank_charges are kept apart; this class does not subtract one from
         * the other.
         */
        private double withdraw_money;
        private double bank_charges;
        private String create_time;
        private String remake;
        /**
         * withdraw_status and withdraw_status_text are separate strings; nothing here maps one to
         * the other.
         */
        private String withdraw_status;
        private String withdraw_status_text;

        public String getCard_name() {
            return card_name;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getBank_icon() {
            return bank_icon;
        }

        public double getWithdraw_money() {
            return withdraw_money;
        }

        public double getBank_charges() {
            return bank_charges;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRemake() {
            return remake;
        }

        public String getWithdraw_status() {
            return withdraw_status;
        }

        public String getWithdraw_status_text() {
            return withdraw_status_text;
        }
    }
}
