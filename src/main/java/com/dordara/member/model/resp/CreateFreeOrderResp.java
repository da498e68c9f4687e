/*
 * Response holding a CreateFreeOrderBean in values; Api returns it for both free and recharge
 * order creation.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.CreateFreeOrderBean;

public class CreateFreeOrderResp extends BaseResp {

    private CreateFreeOrderBean values;

    public CreateFreeOrderBean getValues() {
        return values;
    }

    public void setValues(CreateFreeOrderBean values) {
        this.values = values;
    }
}
