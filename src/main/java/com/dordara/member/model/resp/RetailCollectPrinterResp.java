package com.dordara.member.model.resp;

/**
 * 零售签购单数据: the collect receipt's fields, the member-price saving among them; amounts in fen. A
 * BaseResp, and so a PrinterData for PrinterManager.
 */
public class RetailCollectPrinterResp extends BaseResp {

    private Values values;

    public Values getValues() {
        return values;
    }

    public static class Values extends CollectPrinterResp.Values {
    }
}
