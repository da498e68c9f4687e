/*
 * BaseResp subclass whose values field carries the CreateRetailOrderBean payload returned by Api's
 * createRetailOrder call, parsed by Gson.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.CreateRetailOrderBean;

public class CreateRetailOrderResp extends BaseResp {

    private CreateRetailOrderBean values;

    public CreateRetailOrderBean getValues() {
        return values;
    }

    public void setValues(CreateRetailOrderBean values) {
        this.values = values;
    }
}
