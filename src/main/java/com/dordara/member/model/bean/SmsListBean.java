/*
 * Holds a list of entries, each a creation-time string and a content string; getters are the only
 * accessors, with no setters or constructors.
 */
package com.dordara.member.model.bean;

import java.util.List;

public class SmsListBean {

    private List<SmsBean> list;

    public List<SmsBean> getList() {
        return list;
    }

    public static class SmsBean {
        private String create_time;
        private String content;

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }
}
