/*
 * One goods item as shown in the retail list and cart. Every field but selectedCount is only read
 * here, and selectedCount is the one with a setter. Being Serializable, an item can travel in a
 * Bundle together with its count.
 */
package com.dordara.member.model.bean;

import java.io.Serializable;

/**
 * One goods item; selectedCount is the count in the cart, kept on the client only.
 */
public class GoodsBean implements Serializable {

    private String id;
    private String goods_name;
    /**
     * price and m_price are separate ints; this class does not choose between them.
     */
    private int price;
    private int m_price;
    private int available_number;
    /**
     * Starts at 0 on each new item and is never reset by this class, so a reused item keeps its
     * last count.
     */
    private int selectedCount;

    public String getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getPrice() {
        return price;
    }

    public int getM_price() {
        return m_price;
    }

    public int getAvailable_number() {
        return available_number;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }
}
