/*
 * Flat holder of one record made of 27 properties, each with a getter that returns the stored
 * value and a setter that replaces it, with no validation, derivation or cross-field checks. Int
 * properties default to 0 and String properties to null until set, so an unset int cannot be told
 * apart from an explicit 0.
 */
package com.dordara.member.model.bean;

public class MbInfoBean {

    /**
     * mb_id, mb_name, card_status, card_no and mobile share their names with the values of
     * Constant.MEMBER_ID, MEMBER_NAME, CARD_STATUS, CARD_NO and MOBILE.
     */
    private String mb_id;
    private String card_no;
    private String card_no_ext;
    private String email;
    private String mb_name;
    /**
     * gender is an int with no code table here; an unset value reads as 0.
     */
    private int gender;
    /**
     * birthday is a String, so sorting or range checks on it compare text unless the caller parses
     * it first.
     */
    private String birthday;
    private String address;
    private String mobile;
    private String portrait;
    /**
     * deposit and point are ints, so no value above Integer.MAX_VALUE (2147483647) can be held.
     */
    private int deposit;
    private int point;
    private int card_rank_level;
    private String card_rank_name;
    private String reg_from;
    private String store_name;
    private String reg_date;
    private String last_trade_time;
    /**
     * average_consume_amt is stored, not computed: nothing here keeps it equal to
     * total_consume_amt / total_consume_count, and his_csm_count is likewise independent of
     * total_consume_count.
     */
    private int average_consume_amt;
    private int his_csm_count;
    /**
     * card_status is an int whose meaning depends entirely on whoever sets it.
     */
    private int card_status;
    /**
     * coupon_count is a String while every other count is an int, so arithmetic on it needs a
     * parse such as Integer.parseInt, which throws NumberFormatException on null or non-numeric
     * text.
     */
    private String coupon_count;
    /**
     * The recharge and total consume figures are four independent ints; setting one leaves the
     * others unchanged.
     */
    private int recharge_amt;
    private int recharge_count;
    private int total_consume_amt;
    private int total_consume_count;
    /**
     * parent_mb_name is a plain String; no reference to another record object is kept.
     */
    private String parent_mb_name;

    public int getRecharge_amt() {
        return recharge_amt;
    }

    public void setRecharge_amt(int recharge_amt) {
        this.recharge_amt = recharge_amt;
    }

    public int getRecharge_count() {
        return recharge_count;
    }

    public void setRecharge_count(int recharge_count) {
        this.recharge_count = recharge_count;
    }

    public int getTotal_consume_amt() {
        return total_consume_amt;
    }

    public void setTotal_consume_amt(int total_consume_amt) {
        this.total_consume_amt = total_consume_amt;
    }

    public int getTotal_consume_count() {
        return total_consume_count;
    }

    public void setTotal_consume_count(int total_consume_count) {
        this.total_consume_count = total_consume_count;
    }

    public String getCard_no_ext() {
        return card_no_ext;
    }

    public void setCard_no_ext(String card_no_ext) {
        this.card_no_ext = card_no_ext;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(String coupon_count) {
        this.coupon_count = coupon_count;
    }

    public String getMb_id() {
        return mb_id;
    }

    public void setMb_id(String mb_id) {
        this.mb_id = mb_id;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMb_name() {
        return mb_name;
    }

    public void setMb_name(String mb_name) {
        this.mb_name = mb_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getCard_rank_level() {
        return card_rank_level;
    }

    public void setCard_rank_level(int card_rank_level) {
        this.card_rank_level = card_rank_level;
    }

    public String getCard_rank_name() {
        return card_rank_name;
    }

    public void setCard_rank_name(String card_rank_name) {
        this.card_rank_name = card_rank_name;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public String getReg_from() {
        return reg_from;
    }

    public void setReg_from(String reg_from) {
        this.reg_from = reg_from;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getLast_trade_time() {
        return last_trade_time;
    }

    public void setLast_trade_time(String last_trade_time) {
        this.last_trade_time = last_trade_time;
    }

    public int getAverage_consume_amt() {
        return average_consume_amt;
    }

    public void setAverage_consume_amt(int average_consume_amt) {
        this.average_consume_amt = average_consume_amt;
    }

    public int getHis_csm_count() {
        return his_csm_count;
    }

    public void setHis_csm_count(int his_csm_count) {
        this.his_csm_count = his_csm_count;
    }

    public int getCard_status() {
        return card_status;
    }

    public void setCard_status(int card_status) {
        this.card_status = card_status;
    }

    public String getParent_mb_name() {
        return parent_mb_name;
    }

    public void setParent_mb_name(String parent_mb_name) {
        this.parent_mb_name = parent_mb_name;
    }
}
