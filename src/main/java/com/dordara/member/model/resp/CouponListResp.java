/*
 * Response carrying a CouponListBean in values on top of the inherited BaseResp fields, through
 * simple accessors.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.CouponListBean;

public class CouponListResp extends BaseResp {

    private CouponListBean values;

    public CouponListBean getValues() {
        return values;
    }

    public void setValues(CouponListBean values) {
        this.values = values;
    }
}
