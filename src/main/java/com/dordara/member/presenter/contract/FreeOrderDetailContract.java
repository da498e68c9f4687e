package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.FreeOrderDetailBean;

/**
 * Detail, refund and printing for a single free order.
 */
public interface FreeOrderDetailContract {

    interface View extends BaseContract.BaseView {
        void getFreeOrderDetailByIdSuccess(FreeOrderDetailBean freeOrderDetail);
        void refundFreeOrderSuccess();
        void printOrderSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void getFreeOrderDetailById(String id);
        /**
         * The refund takes orderIds as one String.
         */
        void refundFreeOrder(String orderIds);
        /**
         * Items, printers and workstation are all passed as Strings.
         */
        void printOrder(String itemIds, String printerIds, String workstationId);
    }
}
