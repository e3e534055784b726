/*
 * Wallet reply: data holds a WalletBean with three totals, the team size as myTeamCount, and a
 * dividendList of per-order dividends, each with member name, time, order price and dividend
 * money.
 */
package com.bm.hongkongstore.model;

import java.util.List;

/**
 * 我的钱包
 */
public class WalletDetailBean {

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

        /**
         * wallet and dividendList are objects and stay null when absent, while myTeamCount, an
         * int, falls to 0.
         */
        private WalletBean wallet;
        private int myTeamCount;
        private List<DividendListBean> dividendList;

        public WalletBean getWallet() {
            return wallet;
        }

        public int getMyTeamCount() {
            return myTeamCount;
        }

        public List<DividendListBean> getDividendList() {
            return dividendList;
        }

        public static class WalletBean {

            /**
             * The three totals are separate doubles; balance is not derived from dividend_count
             * and withdraw_count here.
             */
            private double dividend_count;
            private double balance;
            private double withdraw_count;

            public double getDividend_count() {
                return dividend_count;
            }

            public double getBalance() {
                return balance;
            }

            public double getWithdraw_count() {
                return withdraw_count;
            }
        }

        public static class DividendListBean {

            private String member_name;
            private String create_time;
            /**
             * order_price and dividend_money are both read as sent; this class computes no ratio
             * between them.
             */
            private double order_price;
            private double dividend_money;

            public String getMember_name() {
                return member_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public double getOrder_price() {
                return order_price;
            }

            public double getDividend_money() {
                return dividend_money;
            }
        }
    }
}
