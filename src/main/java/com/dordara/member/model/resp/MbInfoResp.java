/*
 * Extends BaseResp with values carrying one MbInfoBean, the payload Gson fills for Api's getMbInfo
 * call.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.MbInfoBean;

/**
 * 会员信息 响应
 */
public class MbInfoResp extends BaseResp{

    private MbInfoBean values;

    public MbInfoBean getValues() {
        return values;
    }

    public void setValues(MbInfoBean values) {
        this.values = values;
    }
}
