/*
 * Holds a SearchMbInfoBean in values on top of BaseResp; every searchMbBy call in Api returns this
 * type.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.SearchMbInfoBean;

/**
 * 根据信息 搜索到的 会员信息
 */
public class SearchMbInfoResp extends BaseResp{

    private SearchMbInfoBean values;

    public SearchMbInfoBean getValues() {
        return values;
    }

    public void setValues(SearchMbInfoBean values) {
        this.values = values;
    }
}
