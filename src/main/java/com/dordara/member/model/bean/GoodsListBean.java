/*
 * Wraps the goods categories, each a MenuBean with its own goods; list is null when none was
 * filled in.
 */
package com.dordara.member.model.bean;

import java.util.List;

public class GoodsListBean {

    private List<MenuBean> list;

    public List<MenuBean> getList() {
        return list;
    }
}
