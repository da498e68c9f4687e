/*
 * Pairs a network printer view with a presenter that lists printers and binds or unbinds one of
 * them.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.NetPrinterListBean;

public interface NetPrinterListContract {

    interface View extends BaseContract.BaseView {
        void printerListSuccess(NetPrinterListBean printerList);
        void printerSetSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void printerList();
        /**
         * bind is "1" to bind the printer and "0" to unbind it.
         */
        void printerSet(String printerId, String bind);
    }
}
