/*
 * Holds an order number and a flag; need_pay defaults to false and order_no to null until set, so
 * an unset bean reads as needing no payment.
 */
package com.dordara.member.model.bean;

public class CreateRetailOrderBean {

    private boolean need_pay;
    private String order_no;

    public boolean isNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(boolean need_pay) {
        this.need_pay = need_pay;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
