/*
 * Extends BaseResp with one values field holding the AboutPosBean payload that Gson fills from
 * JSON.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.AboutPosBean;

/**
 * POS关于信息
 */

public class AboutPosResp extends BaseResp {

    private AboutPosBean values;

    public AboutPosBean getValues() {
        return values;
    }

    public void setValues(AboutPosBean values) {
        this.values = values;
    }
}
