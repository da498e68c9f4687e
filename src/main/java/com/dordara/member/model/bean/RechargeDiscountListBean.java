/*
 * Holds the store's recharge tiers and its chargeQr string. Nothing here sets the fields, so list
 * and chargeQr are null when absent.
 */
package com.dordara.member.model.bean;

import java.util.List;

/**
 * The recharge tiers "charge dpt_add_limit, get dpt_add_largess" (fen), and the store's recharge QR image.
 */
public class RechargeDiscountListBean {

    private String chargeQr;
    private List<ListBean> list;

    public String getChargeQr() {
        return chargeQr;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        /**
         * In fen: a tier with dpt_add_limit 10000 and dpt_add_largess 2000 means charge 100.00
         * yuan and get 20.00 yuan.
         */
        private int dpt_add_limit;
        private int dpt_add_largess;

        public String getId() {
            return id;
        }

        public int getDpt_add_limit() {
            return dpt_add_limit;
        }

        public int getDpt_add_largess() {
            return dpt_add_largess;
        }
    }
}
