/*
 * Holds the FreeOrderDetailBean payload in values on top of BaseResp; Api's getFreeOrderDetailById
 * call returns this type.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.FreeOrderDetailBean;

public class FreeOrderDetailResp extends BaseResp {

    private FreeOrderDetailBean values;

    public FreeOrderDetailBean getValues() {
        return values;
    }

    public void setValues(FreeOrderDetailBean values) {
        this.values = values;
    }
}
