/*
 * Carries the HomeBean payload in values alongside BaseResp fields; Api's homeInfo call returns
 * it.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.HomeBean;

public class HomeResp extends BaseResp {

    private HomeBean values;

    public HomeBean getValues() {
        return values;
    }

    public void setValues(HomeBean values) {
        this.values = values;
    }
}
