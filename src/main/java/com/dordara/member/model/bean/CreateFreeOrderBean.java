/*
 * Holds the order_no of a created free order, null when none was filled in.
 */
package com.dordara.member.model.bean;

public class CreateFreeOrderBean {

    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}
