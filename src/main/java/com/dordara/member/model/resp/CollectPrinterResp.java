/*
 * Carries the data for a collect receipt as a BaseResp whose values field holds the order amount,
 * the discounts, the payment, terminal and operator details, and a nested member block. Values and
 * MbInfo are static nested classes with private fields and getters only, so callers can read them
 * but not change them. RechargePrinterResp.Values reuses MbInfo, and
 * RetailCollectPrinterResp.Values extends Values, so adding or renaming a field here changes those
 * receipts as well.
 */
package com.dordara.member.model.resp;

/**
 * 收银签购单数据; amounts in fen. A BaseResp, and so a PrinterData for PrinterManager.
 */
public class CollectPrinterResp extends BaseResp {

    /**
     * Stays null unless something outside these getters assigns it, since no setter or constructor
     * here does; getValues returns that same reference.
     */
    private Values values;

    public Values getValues() {
        return values;
    }

    /**
     * Every amount is an int, so values are whole units; order_status and pay_type are passed
     * through as received, with no mapping here.
     */
    public static class Values {
        private int order_amt;
        private String pay_type;
        private String serial_number;
        private int order_status;
        private String time;
        private int card_rank_discount_amt;
        private int coupon_discount_amt;
        // The member-price saving: sent for retail orders, 0 for a collect, which has no goods.
        private int member_discount_amt;
        private int deposit_amt;
        private String pos_code;
        private String operator;
        private String order_no;
        private MbInfo mb_info;

        public int getOrder_amt() {
            return order_amt;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getTime() {
            return time;
        }

        public int getCard_rank_discount_amt() {
            return card_rank_discount_amt;
        }

        public int getCoupon_discount_amt() {
            return coupon_discount_amt;
        }

        public int getMember_discount_amt() {
            return member_discount_amt;
        }

        public int getDeposit_amt() {
            return deposit_amt;
        }

        public String getPos_code() {
            return pos_code;
        }

        public String getOperator() {
            return operator;
        }

        public String getOrder_no() {
            return order_no;
        }

        public MbInfo getMb_info() {
            return mb_info;
        }
    }

    /**
     * Shared member summary: card_no as a string, plus deposit, point and add_point as ints. The
     * recharge receipt uses this type as well.
     */
    public static class MbInfo {
        private String card_no;
        private int deposit;
        private int point;
        private int add_point;

        public String getCard_no() {
            return card_no;
        }

        public int getDeposit() {
            return deposit;
        }

        public int getPoint() {
            return point;
        }

        public int getAdd_point() {
            return add_point;
        }
    }
}
