/*
 * Built by setters and read back by nothing here, so field names are what get sent; renaming one
 * changes the request.
 */
package com.dordara.member.model.bean;

/**
 * One cart line as sent in productDetails.
 */
public class GoodsDetailRequestBean {

    private String id;
    private int price;
    private int m_price;
    /**
     * Not checked here; any int, including 0 or a negative, is sent as set.
     */
    private int count;

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setM_price(int m_price) {
        this.m_price = m_price;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
