/*
 * BaseResp subclass whose values field holds the RechargeDiscountListBean payload returned by
 * Api's rechargeDiscountList call, via plain accessors.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.RechargeDiscountListBean;

public class RechargeDiscountListResp extends BaseResp {

    private RechargeDiscountListBean values;

    public RechargeDiscountListBean getValues() {
        return values;
    }

    public void setValues(RechargeDiscountListBean values) {
        this.values = values;
    }
}
