/*
 * BaseResp plus a values field holding the SmsListBean payload returned by Api's smsSendList call.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.SmsListBean;

public class SmsListResp extends BaseResp {

    private SmsListBean values;

    public SmsListBean getValues() {
        return values;
    }

    public void setValues(SmsListBean values) {
        this.values = values;
    }
}
