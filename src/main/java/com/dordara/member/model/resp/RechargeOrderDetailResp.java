/*
 * Adds to BaseResp a values field carrying one RechargeOrderDetailBean, filled by Gson for Api's
 * getRechargeOrderDetailById call.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.RechargeOrderDetailBean;

public class RechargeOrderDetailResp extends BaseResp {

    private RechargeOrderDetailBean values;

    public RechargeOrderDetailBean getValues() {
        return values;
    }

    public void setValues(RechargeOrderDetailBean values) {
        this.values = values;
    }
}
