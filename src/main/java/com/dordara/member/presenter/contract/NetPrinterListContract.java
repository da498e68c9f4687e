package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.NetPrinterListBean;

/**
 * Lists network printers and saves a printer selection.
 */
public interface NetPrinterListContract {

    interface View extends BaseContract.BaseView {
        void printerListSuccess(NetPrinterListBean printerList);
        void printerSetSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void printerList();
        /**
         * printerIds is one String that can name several printers.
         */
        void printerSet(String printerName, String printerIds);
    }
}
