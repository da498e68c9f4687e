/*
 * Mutable holder pairing one GoodsBean with an isClear flag, which the field comment marks as
 * whether to clear; the constructor sets both, and the setters let a receiver change either
 * afterwards.
 */
package com.dordara.member.model.event;

import com.dordara.member.model.bean.GoodsBean;

public class ShopCartEvent {

    private GoodsBean goodsBean;
    // 是否清空
    private boolean isClear;

    public ShopCartEvent(boolean isClear, GoodsBean goodsBean) {
        this.isClear = isClear;
        this.goodsBean = goodsBean;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    public GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }
}
