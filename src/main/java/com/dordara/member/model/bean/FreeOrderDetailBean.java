/*
 * Holds one free order for its detail view. The order, store and device codes are Strings,
 * amounts, status and pay_type are ints, and the member's name sits inside MbInfo. No code here
 * sets the fields, so absent ints read as 0 and absent Strings and mb_info read as null. A 0
 * amount and a missing one therefore look the same.
 */
package com.dordara.member.model.bean;

public class FreeOrderDetailBean {

    private String order_no;
    private String mch_name;
    private String time;
    /**
     * pay_type and order_status are bare int codes; this class gives no meaning to their values.
     */
    private int pay_type;
    private int coupon_discount_amt;
    private int order_status;
    private int order_amt;
    /**
     * Null when the order carries no member info, so check it before calling getMb_name.
     */
    private MbInfo mb_info;
    private String pos_code;
    private String operator;
    private String store_name;
    private String serial_number;

    public String getOrder_no() {
        return order_no;
    }

    public String getMch_name() {
        return mch_name;
    }

    public String getTime() {
        return time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public int getCoupon_discount_amt() {
        return coupon_discount_amt;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getOrder_amt() {
        return order_amt;
    }

    public MbInfo getMb_info() {
        return mb_info;
    }

    public String getPos_code() {
        return pos_code;
    }

    public String getOperator() {
        return operator;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public static class MbInfo {
        private String mb_name;

        public String getMb_name() {
            return mb_name;
        }
    }
}
