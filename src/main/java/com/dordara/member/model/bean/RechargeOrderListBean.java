/*
 * Wraps the rows of a recharge-order list: ids, times, serial numbers and notes as Strings, and
 * status, gift and points as ints. Nothing here sets them, so an absent list is null and absent
 * ints read as 0.
 */
package com.dordara.member.model.bean;

import java.util.List;

public class RechargeOrderListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String create_time;
        private String serial_number;
        /**
         * Named recharge_status here and order_status in the detail bean; this class defines no
         * values for it.
         */
        private int recharge_status;
        /**
         * Null when the row has no note.
         */
        private String note;
        private int gift_amt;
        private int add_point;

        public String getId() {
            return id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public int getRecharge_status() {
            return recharge_status;
        }

        public String getNote() {
            return note;
        }

        public int getGift_amt() {
            return gift_amt;
        }

        public int getAdd_point() {
            return add_point;
        }
    }
}
