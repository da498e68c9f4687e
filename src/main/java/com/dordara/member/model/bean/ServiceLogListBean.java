package com.dordara.member.model.bean;

import java.util.List;

/**
 * Pairs a total_counts int with a list of ServiceLogBean entries; the count is stored apart from
 * the list, and the list is null until set.
 */
public class ServiceLogListBean {
    private int total_counts;
    private List<ServiceLogBean> list;

    public int getTotal_counts() {
        return total_counts;
    }

    public void setTotal_counts(int total_counts) {
        this.total_counts = total_counts;
    }

    public List<ServiceLogBean> getList() {
        return list;
    }

    public void setList(List<ServiceLogBean> list) {
        this.list = list;
    }
}
