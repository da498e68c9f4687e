/*
 * Carries recharge receipt data as a BaseResp: values holds the recharge and gift amounts, the
 * payment type, merchant name and code, terminal, operator and order number, plus a member block.
 * Every field is private and has a getter only.
 */
package com.dordara.member.model.resp;

/**
 * 充值签购单数据; amounts in fen, the member part as on the collect receipt. A BaseResp, and so
 * a PrinterData for PrinterManager.
 */
public class RechargePrinterResp extends BaseResp {

    private Values values;

    public Values getValues() {
        return values;
    }

    /**
     * Unlike the collect receipt, this block has merchant fields and a gift amount, and it has no
     * discount fields.
     */
    public static class Values {
        private int recharge_amt;
        private String pay_type;
        private int gift_amt;
        private String serial_number;
        private String time;
        private String mch_name;
        private String mch_code;
        private String pos_code;
        private String operator;
        private String order_no;
        /**
         * Typed as the collect receipt's member class, so both receipts expose the same card,
         * deposit and point getters.
         */
        private CollectPrinterResp.MbInfo mb_info;

        public int getRecharge_amt() {
            return recharge_amt;
        }

        public String getPay_type() {
            return pay_type;
        }

        public int getGift_amt() {
            return gift_amt;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public String getTime() {
            return time;
        }

        public String getMch_name() {
            return mch_name;
        }

        public String getMch_code() {
            return mch_code;
        }

        public String getPos_code() {
            return pos_code;
        }

        public String getOperator() {
            return operator;
        }

        public String getOrder_no() {
            return order_no;
        }

        public CollectPrinterResp.MbInfo getMb_info() {
            return mb_info;
        }
    }
}
