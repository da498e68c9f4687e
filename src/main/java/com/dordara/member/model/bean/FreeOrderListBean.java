/*
 * Wraps the rows of a free-order list: ids, times and serial numbers as Strings, amounts and codes
 * as ints. Nothing here sets them, so an absent list is null and absent ints are 0.
 */
package com.dordara.member.model.bean;

import java.util.List;

public class FreeOrderListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        /**
         * A String as given; this class does not parse it.
         */
        private String create_time;
        private String serial_number;
        private int order_amt;
        /**
         * Shares the name order_status with FreeOrderDetailBean; this class defines no values for
         * it.
         */
        private int order_status;
        private int pay_type;
        private int deposit_amt;

        public String getId() {
            return id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public int getOrder_amt() {
            return order_amt;
        }

        public int getOrder_status() {
            return order_status;
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getDeposit_amt() {
            return deposit_amt;
        }
    }
}
