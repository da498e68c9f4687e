package com.dordara.member.model.resp;

/**
 * 零售签购单数据: the collect receipt's fields and the member-price saving; amounts in fen. A
 * BaseResp, and so a PrinterData for PrinterManager.
 */
public class RetailCollectPrinterResp extends BaseResp {

    private Values values;

    public Values getValues() {
        return values;
    }

    public static class Values extends CollectPrinterResp.Values {
        private int member_discount_amt;

        public int getMember_discount_amt() {
            return member_discount_amt;
        }
    }
}
