/*
 * Carries a ServiceLogListBean in values on top of BaseResp; Api returns it from both
 * getServiceLogList and AddServiceLog.
 */
package com.dordara.member.model.resp;

import com.dordara.member.model.bean.ServiceLogListBean;

/**
 * 服务日志响应
 */
public class ServiceLogResp extends BaseResp {

    private ServiceLogListBean values;

    public ServiceLogListBean getValues() {
        return values;
    }

    public void setValues(ServiceLogListBean values) {
        this.values = values;
    }
}
