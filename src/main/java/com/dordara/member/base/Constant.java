/*
 * Central shared definitions: String constants used as keys, plus int codes grouped by prefix for
 * card reading, payment type and order status. Every member is public static final and initialized
 * with a literal, so each is a compile-time constant that Java inlines into the classes that use
 * it; changing a value therefore needs those classes recompiled too.
 */
package com.dordara.member.base;

public class Constant {

    /**
     * Each String value here differs from every other, so no two keys collide when they share one
     * key space; several equal field names in the beans, such as mb_id, mb_name, card_status,
     * card_no and mobile.
     */
    public static final String QR_RESULT = "qr_result";
    public static final String MB_ORDER_PRICE = "mb_order_price";
    public static final String COUPON_AMT = "coupon_amt";
    public static final String COUPON_ID = "coupon_id";
    public static final String ORDER_PRICE = "order_price";
    public static final String GOODS_DETAIL = "goods_detail";
    public static final String MENU_BEAN = "menu_bean";
    public static final String MEMBER_NAME = "mb_name";
    public static final String CARD_STATUS = "card_status";
    public static final String MEMBER_QR = "member_qr";
    public static final String MEMBER_ID = "mb_id";
    public static final String RECHARGE_ORDER_ID = "recharge_order_id";
    public static final String DIALOG_TITLE = "dialog_title";
    public static final String CANCEL = "cancel";
    public static final String SURE = "sure";
    public static final String FREE_ORDER_ID = "free_order_id";
    public static final String SCAN_TYPE_CODE = "scan_type_code";
    public static final String CARD_NO = "card_no";
    public static final String MOBILE = "mobile";
    /**
     * The card and device status codes span -2 through 5 with no value repeated: INIT_STATUS -2,
     * READ_CARD_ERROR -1, READ_CARD_SUCCESS 0, INIT_DEVICE_FAIL 1, then WRONG_HEXKEY 2 up to
     * READ_CARD_TIME_OUT 5; DATA_MAX_SIZE is 20 and so differs from all of them.
     */
    public static final int INIT_DEVICE_FAIL = 1;
    public static final int INIT_STATUS = -2;
    public static final int DATA_MAX_SIZE = 20;
    public static final int READ_CARD_ERROR = -1;
    public static final int READ_CARD_SUCCESS = 0;
    public static final int WRONG_HEXKEY = 2;
    public static final int CARD_INFO_EXCEPTION = 3;
    public static final int READ_CARD_EXCEPTION = 4;
    public static final int READ_CARD_TIME_OUT = 5;
    /**
     * Like the other String constants, these are plain values with no type or format tied to them
     * here.
     */
    public static final String SELECT_MEMBER_START_BIRTHDAY = "select_member_start_birthday";
    public static final String SELECT_MEMBER_END_BIRTHDAY = "select_member_end_birthday";
    public static final String SELECT_MEMBER_START_LAST_TRADE_TIME = "select_member_start_last_trade_time";
    public static final String SELECT_MEMBER_END_LAST_TRADE_TIME = "select_member_end_last_trade_time";
    public static final String SELECT_MEMBER_RESOURCE_TYPE = "select_member_resource_type";
    /**
     * Payment type codes run 0 to 3 and order status codes also run 0 to 3, so a bare int cannot
     * tell which group it came from.
     */
    public static final int PAY_TYPE_NONE = 0;
    public static final int PAY_TYPE_CASH = 1;
    public static final int PAY_TYPE_WX = 2;
    public static final int PAY_TYPE_ALI = 3;
    public static final int ORDER_STATUS_UNPAY = 0;
    public static final int ORDER_STATUS_PAYED = 1;
    public static final int ORDER_STATUS_CLOSED = 2;
    public static final int ORDER_STATUS_REFUND = 3;

}
