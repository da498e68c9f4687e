/*
 * Pairs a recharge order detail view with a presenter that loads one order by id, refunds it and
 * prints its receipt, with one success callback for each step.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.RechargeOrderDetailBean;

public interface RechargeOrderDetailContract {

    interface View extends BaseContract.BaseView {
        void getRechargeOrderDetailByIdSuccess(RechargeOrderDetailBean rechargeOrderDetail);
        void refundRechargeOrderSuccess();
        void printOrderSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void getRechargeOrderDetailById(String id);
        /**
         * Unlike the other methods, the refund takes its order reference as a single orderIds
         * string.
         */
        void refundRechargeOrder(String orderIds);
        /**
         * The receipt is fetched by orderNo; the print record carries orderId and orderType.
         */
        void printOrder(String orderNo, String orderId, String orderType);
    }
}
