/*
 * BaseResp plus a values field of type MemberBean, the single payload Gson fills for Api's mbList
 * call.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.MemberBean;

/**
 * 会员列表
 */
public class MemberListResp extends BaseResp {

    private MemberBean values;

    public MemberBean getValues() {
        return values;
    }

    public void setValues(MemberBean values) {
        this.values = values;
    }
}
