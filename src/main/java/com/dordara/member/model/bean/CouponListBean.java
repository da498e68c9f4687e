/*
 * Wraps a list of coupons, each with two int amounts, an id and an end_time. No code here sets the
 * fields, so an absent list stays null and an absent amount reads as 0.
 */
package com.dordara.member.model.bean;

import java.util.List;

/**
 * A member's unused coupons; amounts in fen.
 */
public class CouponListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * In fen, so 1250 means 12.50 yuan.
         */
        private int coupon_amt;
        private String coupon_id;
        private int limit_amt;
        /**
         * A String here, while CouponTplBean gives end_time as a long count of seconds, so the two
         * cannot be compared without parsing.
         */
        private String end_time;

        public int getCoupon_amt() {
            return coupon_amt;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public int getLimit_amt() {
            return limit_amt;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
