/*
 * Extends BaseResp with a values field that holds the CouponTplListBean payload, read and written
 * by accessors.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.CouponTplListBean;

public class CouponTplListResp extends BaseResp {

    private CouponTplListBean values;

    public CouponTplListBean getValues() {
        return values;
    }

    public void setValues(CouponTplListBean values) {
        this.values = values;
    }
}
