/*
 * Wraps one list of CouponTplBean entries; the list is null until setList is called, and getList
 * returns it as stored.
 */
package com.dordara.member.model.bean;

import java.util.List;

public class CouponTplListBean {

    private List<CouponTplBean> list;

    public List<CouponTplBean> getList() {
        return list;
    }

    public void setList(List<CouponTplBean> list) {
        this.list = list;
    }
}
