/*
 * Extends BaseResp with values carrying the RetailOrderListBean payload, which Api's
 * getGoodsOrderList call returns after Gson parsing.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.RetailOrderListBean;

/**
 * 零售订单列表响应
 */
public class RetailOrderListResp extends BaseResp {

    private RetailOrderListBean values;

    public RetailOrderListBean getValues() {
        return values;
    }

    public void setValues(RetailOrderListBean values) {
        this.values = values;
    }
}
