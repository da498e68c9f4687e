/*
 * Holds card ranks as id and rank_name pairs. Nothing here assigns the fields, so list is null
 * when none was filled in, and callers check it before iterating.
 */
package com.dordara.member.model.bean;

import java.util.List;

public class CardLevelBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Kept as a String, so ids compare with equals, not ==.
         */
        private String id;
        private String rank_name;

        public String getId() {
            return id;
        }

        public String getRank_name() {
            return rank_name;
        }
    }
}
