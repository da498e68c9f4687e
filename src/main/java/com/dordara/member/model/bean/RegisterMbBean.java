package com.dordara.member.model.bean;

/**
 * Holds an identifier and a QR String, both null until set; memberQr uses camelCase while mb_id
 * uses snake_case.
 */
public class RegisterMbBean {

    private String mb_id;
    private String memberQr;

    public String getMemberQr() {
        return memberQr;
    }
    public void setMemberQr(String memberQr) {
        this.memberQr = memberQr;
    }
    public String getMb_id() {
        return mb_id;
    }

    public void setMb_id(String mb_id) {
        this.mb_id = mb_id;
    }
}
