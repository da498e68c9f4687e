/*
 * Holds a RegisterPosBean in values on top of BaseResp; Api returns this type for both registerPos
 * and tryoutPos.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.RegisterPosBean;

/**
 * 注册或者免费试用Pos
 */

public class RegisterPosResp extends BaseResp {

    private RegisterPosBean values;

    public RegisterPosBean getValues() {
        return values;
    }

    public void setValues(RegisterPosBean values) {
        this.values = values;
    }
}
