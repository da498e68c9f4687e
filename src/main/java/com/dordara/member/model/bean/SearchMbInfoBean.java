/*
 * Holds the member found at checkout: identity and card rank as Strings, deposit, point and
 * consume_rate as ints, the use_pwd flag and coupon_count. Nothing here sets the fields, so absent
 * values keep the Java defaults.
 */
package com.dordara.member.model.bean;

/**
 * A member found at the checkout; consume_rate is the percent of the price a member pays.
 */
public class SearchMbInfoBean {

    private String mb_id;
    private String mb_name;
    private String mobile;
    private String portrait;
    private String card_rank_name;
    private int deposit;
    private int point;
    /**
     * A percent: with consume_rate 85, goods of 1000 cost the member 850, and 100 means the full
     * price.
     */
    private int consume_rate;
    /**
     * false when absent, the Java default.
     */
    private boolean use_pwd;
    /**
     * A String, unlike the other counts, so parse it before doing arithmetic and expect null when
     * absent.
     */
    private String coupon_count;

    public String getMb_id() {
        return mb_id;
    }

    public String getMb_name() {
        return mb_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getCard_rank_name() {
        return card_rank_name;
    }

    public int getDeposit() {
        return deposit;
    }

    public int getPoint() {
        return point;
    }

    public int getConsume_rate() {
        return consume_rate;
    }

    public boolean isUse_pwd() {
        return use_pwd;
    }

    public String getCoupon_count() {
        return coupon_count;
    }
}
