package com.dordara.member.model.bean;

/**
 * A coupon template of the store; end_time in seconds since 1970.
 */
public class CouponTplBean {

    private String id;
    private int coupon_amt;
    private int limit_amt;
    private long end_time;

    public String getId() {
        return id;
    }

    public int getCoupon_amt() {
        return coupon_amt;
    }

    public int getLimit_amt() {
        return limit_amt;
    }

    public long getEnd_time() {
        return end_time;
    }
}
