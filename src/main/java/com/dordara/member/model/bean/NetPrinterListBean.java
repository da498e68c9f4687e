/*
 * Holds a list of printer entries and defines the entry type as a static nested class, so entries
 * can be created without an outer instance. The outer class exposes its printer_list field through
 * getList and setList.
 */
package com.dordara.member.model.bean;

import java.util.List;

public class NetPrinterListBean {

    /**
     * The field is named printer_list but its accessors are getList and setList, so
     * JavaBeans-style property access sees a property called list.
     */
    private List<NetPrintBean> printer_list;

    public List<NetPrintBean> getList() {
        return printer_list;
    }

    public void setList(List<NetPrintBean> printer_list) {
        this.printer_list = printer_list;
    }

    /**
     * One printer entry made of five Strings and one int, each null or 0 until set.
     */
    public static class NetPrintBean {

        private String printer_id;
        private String printer_name;
        private String printer_sn;
        /**
         * isbind is an int, not a boolean, so it can hold values other than 0 and 1; an unset
         * entry reads as 0.
         */
        private int isbind;
        /**
         * create_time is stored as text with no parsing.
         */
        private String create_time;
        private String printer_type;

        public String getPrinter_id() {
            return printer_id;
        }

        public void setPrinter_id(String printer_id) {
            this.printer_id = printer_id;
        }

        public String getPrinter_name() {
            return printer_name;
        }

        public void setPrinter_name(String printer_name) {
            this.printer_name = printer_name;
        }

        public String getPrinter_sn() {
            return printer_sn;
        }

        public void setPrinter_sn(String printer_sn) {
            this.printer_sn = printer_sn;
        }

        public int getIsbind() {
            return isbind;
        }

        public void setIsbind(int isbind) {
            this.isbind = isbind;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPrinter_type() {
            return printer_type;
        }

        public void setPrinter_type(String printer_type) {
            this.printer_type = printer_type;
        }
    }

}
