/*
 * Extends BaseResp with a values field holding the RechargeOrderListBean payload that Gson fills
 * for Api's getRechargeOrderList call.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.RechargeOrderListBean;

/**
 * 充值单数据响应
 */
public class RechargeOrderListResp extends BaseResp {

    private RechargeOrderListBean values;

    public RechargeOrderListBean getValues() {
        return values;
    }

    public void setValues(RechargeOrderListBean values) {
        this.values = values;
    }
}
