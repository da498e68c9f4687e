/*
 * BaseResp plus a values field carrying the CardLevelBean payload; values stays null if the JSON
 * omits it.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.CardLevelBean;

public class CardLevelResp extends BaseResp {

    private CardLevelBean values;

    public CardLevelBean getValues() {
        return values;
    }

    public void setValues(CardLevelBean values) {
        this.values = values;
    }
}
