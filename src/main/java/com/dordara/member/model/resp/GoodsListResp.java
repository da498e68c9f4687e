/*
 * BaseResp subclass whose values field carries the GoodsListBean that Api's getGoodsList call
 * deserializes from JSON.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.GoodsListBean;

/**
 * 商品分类列表
 */
public class GoodsListResp extends BaseResp {

    private GoodsListBean values;

    public GoodsListBean getValues() {
        return values;
    }

    public void setValues(GoodsListBean values) {
        this.values = values;
    }
}
