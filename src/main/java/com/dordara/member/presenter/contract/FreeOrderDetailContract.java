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
         * The refund names the order by its number.
         */
        void refundFreeOrder(String orderNo);
        /**
         * The receipt is fetched by orderNo; the print record carries orderId and orderType.
         */
        void printOrder(String orderNo, String orderId, String orderType);
    }
}
