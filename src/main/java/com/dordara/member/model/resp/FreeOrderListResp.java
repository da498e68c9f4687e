/*
 * Extends BaseResp with values holding one FreeOrderListBean, the payload Gson fills for Api's
 * getFreeOrderList call.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.FreeOrderListBean;

/**
 * 免费流水单列表 响应
 */
public class FreeOrderListResp extends BaseResp {

    private FreeOrderListBean values;

    public FreeOrderListBean getValues() {
        return values;
    }

    public void setValues(FreeOrderListBean values) {
        this.values = values;
    }
}
