/*
 * One service log entry: an int type, the staff name, a create_time string and the content text.
 * Absent strings are null and an absent type reads as 0.
 */
package com.dordara.member.model.bean;

public class ServiceLogBean {

    private int type;
    private String staff_name;
    private String create_time;
    private String content;

    public int getType() {
        return type;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }
}
