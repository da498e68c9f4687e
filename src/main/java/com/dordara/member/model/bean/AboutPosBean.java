/*
 * Plain holder of twelve String properties, each with a getter that returns the stored reference
 * and a setter that replaces it. Nothing is validated or derived, and every property stays null
 * until it is set.
 */
package com.dordara.member.model.bean;

public class AboutPosBean {


    /**
     * Field names here are camelCase, unlike the snake_case fields of most other beans in this
     * package.
     */
    private String posName;
    private String mchCode;
    private String storeName;
    private String posCode;
    /**
     * The six QR properties (free, charge, member, store info, activity, share) are all plain
     * Strings; the class neither parses nor checks their contents, so any format rule lies with
     * whoever sets them.
     */
    private String freeQr;
    private String chargeQr;
    private String memberQr;
    private String storeInfoQr;
    private String activityQr;
    private String shareQr;
    private String storeCode;
    private String mobile;

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getMchCode() {
        return mchCode;
    }

    public void setMchCode(String mchCode) {
        this.mchCode = mchCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPosCode() {
        return posCode;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public String getFreeQr() {
        return freeQr;
    }

    public void setFreeQr(String freeQr) {
        this.freeQr = freeQr;
    }

    public String getChargeQr() {
        return chargeQr;
    }

    public void setChargeQr(String chargeQr) {
        this.chargeQr = chargeQr;
    }

    public String getMemberQr() {
        return memberQr;
    }

    public void setMemberQr(String memberQr) {
        this.memberQr = memberQr;
    }

    public String getStoreInfoQr() {
        return storeInfoQr;
    }

    public void setStoreInfoQr(String storeInfoQr) {
        this.storeInfoQr = storeInfoQr;
    }

    public String getActivityQr() {
        return activityQr;
    }

    public void setActivityQr(String activityQr) {
        this.activityQr = activityQr;
    }

    public String getShareQr() {
        return shareQr;
    }

    public void setShareQr(String shareQr) {
        this.shareQr = shareQr;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
