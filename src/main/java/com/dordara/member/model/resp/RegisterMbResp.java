/*
 * BaseResp plus a values field holding the RegisterMbBean payload returned by Api's registerMb
 * call.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.RegisterMbBean;

public class RegisterMbResp extends BaseResp {

    private RegisterMbBean values;

    public RegisterMbBean getValues() {
        return values;
    }

    public void setValues(RegisterMbBean values) {
        this.values = values;
    }
}
