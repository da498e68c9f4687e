/*
 * Holds the device name, a mch_code and the takings. The takings are reached through totalOrder,
 * then payOrder, then one PayBean per channel: alipay, bankpay, cash and wechat. Nothing here sets
 * the fields, so any level can be null when absent, and each step needs a null check before the
 * next getter.
 */
package com.dordara.member.model.bean;

/**
 * The store's paid takings per pay channel, in fen.
 */
public class HomeBean {

    private String pos_name;
    private String mch_code;
    private TotalOrder totalOrder;

    public String getPos_name() {
        return pos_name;
    }

    public String getMch_code() {
        return mch_code;
    }

    public TotalOrder getTotalOrder() {
        return totalOrder;
    }

    public static class TotalOrder {
        private PayOrder payOrder;

        public PayOrder getPayOrder() {
            return payOrder;
        }
    }

    public static class PayOrder {
        private PayBean alipay;
        private PayBean bankpay;
        private PayBean cash;
        private PayBean wechat;

        public PayBean getAlipay() {
            return alipay;
        }

        public PayBean getBankpay() {
            return bankpay;
        }

        public PayBean getCash() {
            return cash;
        }

        public PayBean getWechat() {
            return wechat;
        }
    }

    public static class PayBean {
        /**
         * In fen: 123456 is 1234.56 yuan. Adding channels of 100, 200, 0 and 50 gives 350 fen,
         * which is 3.50 yuan; an int sum holds up to 2147483647 fen.
         */
        private int total_pay;

        public int getTotal_pay() {
            return total_pay;
        }
    }
}
