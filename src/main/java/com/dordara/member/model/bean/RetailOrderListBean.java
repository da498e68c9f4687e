/*
 * Holds a list of order entries plus a separate total_counts value, and defines each entry as the
 * static nested ListBean. All amounts and codes in an entry are ints and all ids and times are
 * Strings. Nothing is computed at either level, so both carry only the values set from outside.
 */
package com.dordara.member.model.bean;

import java.util.List;

public class RetailOrderListBean {
    /**
     * total_counts is stored apart from list; nothing here keeps it equal to list.size(), so it
     * can differ from the number of entries actually held.
     */
    private int total_counts;
    /**
     * list is null until setList is called, so code iterating it should allow for null as well as
     * an empty list.
     */
    private List<ListBean> list;

    public int getTotal_counts() {
        return total_counts;
    }

    public void setTotal_counts(int total_counts) {
        this.total_counts = total_counts;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order entry with seventeen properties; unset ints read as 0, and unset Strings and
     * goods_json read as null.
     */
    public static class ListBean {

        private String id;
        private String order_no;
        private String create_time;
        /**
         * The five discount amounts are held side by side with no sum kept, and nothing ties
         * order_amt minus the discounts to pay_amt; for example, with order_amt 1000,
         * coupon_discount_amt 100 and member_discount_amt 50, getPay_amt still returns whatever
         * value was set, not 850.
         */
        private int coupon_discount_amt;
        private int card_rank_discount_amt;
        private int order_discount_amt;
        private int change_price_discount_amt;
        private int member_discount_amt;
        private int deposit_amt;
        private int pay_amt;
        private String store_name;
        /**
         * pay_type, order_status and refund_status are bare ints; this class neither maps them to
         * names nor checks their range.
         */
        private int pay_type;
        private int order_amt;
        private int order_status;
        private int refund_status;
        /**
         * refund_amt is independent of pay_amt; nothing here stops it from exceeding pay_amt or
         * from being negative.
         */
        private int refund_amt;
        /**
         * goods_json is typed Object, so it can hold any value; readers must check its runtime
         * type before casting, because a wrong cast throws ClassCastException.
         */
        private Object goods_json;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getCoupon_discount_amt() {
            return coupon_discount_amt;
        }

        public void setCoupon_discount_amt(int coupon_discount_amt) {
            this.coupon_discount_amt = coupon_discount_amt;
        }

        public int getCard_rank_discount_amt() {
            return card_rank_discount_amt;
        }

        public void setCard_rank_discount_amt(int card_rank_discount_amt) {
            this.card_rank_discount_amt = card_rank_discount_amt;
        }

        public int getOrder_discount_amt() {
            return order_discount_amt;
        }

        public void setOrder_discount_amt(int order_discount_amt) {
            this.order_discount_amt = order_discount_amt;
        }

        public int getChange_price_discount_amt() {
            return change_price_discount_amt;
        }

        public void setChange_price_discount_amt(int change_price_discount_amt) {
            this.change_price_discount_amt = change_price_discount_amt;
        }

        public int getMember_discount_amt() {
            return member_discount_amt;
        }

        public void setMember_discount_amt(int member_discount_amt) {
            this.member_discount_amt = member_discount_amt;
        }

        public int getDeposit_amt() {
            return deposit_amt;
        }

        public void setDeposit_amt(int deposit_amt) {
            this.deposit_amt = deposit_amt;
        }

        public int getPay_amt() {
            return pay_amt;
        }

        public void setPay_amt(int pay_amt) {
            this.pay_amt = pay_amt;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public int getOrder_amt() {
            return order_amt;
        }

        public void setOrder_amt(int order_amt) {
            this.order_amt = order_amt;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public int getRefund_amt() {
            return refund_amt;
        }

        public void setRefund_amt(int refund_amt) {
            this.refund_amt = refund_amt;
        }

        public Object getGoods_json() {
            return goods_json;
        }

        public void setGoods_json(Object goods_json) {
            this.goods_json = goods_json;
        }
    }
}
