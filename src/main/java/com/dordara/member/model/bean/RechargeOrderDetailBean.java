/*
 * Holds one recharge order for its detail view. The recharge and gift amounts and the status are
 * ints, and the member's name and add_point sit inside MbInfo. Store, device, operator and order
 * numbers are Strings. Unlike FreeOrderDetailBean, it carries the pay type as the name
 * pay_type_name, not as an int code. Absent fields stay null or 0.
 */
package com.dordara.member.model.bean;

public class RechargeOrderDetailBean {

    /**
     * gift_amt and recharge_amt are separate ints; this class does not add them.
     */
    private int gift_amt;
    /**
     * Null when absent, so check it before reading add_point or mb_name.
     */
    private MbInfo mb_info;
    private int order_status;
    private int recharge_amt;
    private String serial_number;
    private String pay_type_name;
    private String store_name;
    private String pos_code;
    private String operator;
    private String order_no;

    public int getGift_amt() {
        return gift_amt;
    }

    public MbInfo getMb_info() {
        return mb_info;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getRecharge_amt() {
        return recharge_amt;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public String getStore_name() {
        return store_name;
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

    public static class MbInfo {
        private int add_point;
        private String mb_name;

        public int getAdd_point() {
            return add_point;
        }

        public String getMb_name() {
            return mb_name;
        }
    }
}
