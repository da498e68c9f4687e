/*
 * Adds a values field holding the LoginBean payload to BaseResp; returned by Api's staffLogin
 * call.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.LoginBean;

/**
 * 员工登录响应
 */
public class LoginResp extends BaseResp{

    private LoginBean values;

    public LoginBean getValues() {
        return values;
    }

    public void setValues(LoginBean values) {
        this.values = values;
    }
}
