package com.dordara.member.model.bean;

/**
 * Bundles an error message, a card number and an error code in public fields that the only
 * constructor sets together; the class has no getters.
 */
public class ReadCardInfoBean {

    public String errMsg;
    public String cardNo;
    /**
     * errCode is a bare int; nothing here checks it against the codes in Constant.
     */
    public int errCode;

    public ReadCardInfoBean(String errMsg, String cardNo, int errCode) {
        this.errMsg = errMsg;
        this.cardNo = cardNo;
        this.errCode = errCode;
    }
}
