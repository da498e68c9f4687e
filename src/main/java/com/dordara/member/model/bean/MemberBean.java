package com.dordara.member.model.bean;

import java.util.List;

/**
 * Wraps member rows: ids, names, the last trade time and the portrait as Strings, and deposit,
 * point and rank_level as ints. Nothing here sets the fields, so an absent list is null and absent
 * ints read as 0.
 */
public class MemberBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String mb_id;
        private String mb_name;
        private String last_trade_time;
        private int deposit;
        private int point;
        /**
         * An int level, while CardLevelBean keys its ranks by String id; this class does not map
         * one to the other.
         */
        private int rank_level;
        /**
         * A String as given, null when absent.
         */
        private String portrait;

        public String getMb_id() {
            return mb_id;
        }

        public String getMb_name() {
            return mb_name;
        }

        public String getLast_trade_time() {
            return last_trade_time;
        }

        public int getDeposit() {
            return deposit;
        }

        public int getPoint() {
            return point;
        }

        public int getRank_level() {
            return rank_level;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
