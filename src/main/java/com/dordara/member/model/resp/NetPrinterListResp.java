/*
 * Extends BaseResp with values carrying the NetPrinterListBean payload that Api's printerList call
 * parses from the response.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.NetPrinterListBean;

/**
 * 网络打印机列表
 */
public class NetPrinterListResp extends BaseResp {

    private NetPrinterListBean values;

    public NetPrinterListBean getValues() {
        return values;
    }

    public void setValues(NetPrinterListBean values) {
        this.values = values;
    }
}
