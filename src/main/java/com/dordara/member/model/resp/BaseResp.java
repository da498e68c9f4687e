package com.dordara.member.model.resp;

import com.dordara.member.model.bean.PrinterData;

/**
 * The envelope of every answer: code 200 is success, msg is shown to the user otherwise. It is a
 * PrinterData so that the receipt answers can be handed to PrinterManager.
 */
public class BaseResp extends PrinterData {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
