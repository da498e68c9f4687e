/*
 * Pairs the retail order list view with a presenter that fetches a page of orders and cancels one
 * order.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.RetailOrderListBean;

public interface RetailOrderListContract {

    interface View extends BaseContract.BaseView {
        void showRetailOrderList(RetailOrderListBean retailOrderList);
        void cancelSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        /**
         * A successful cancel only calls cancelSuccess. The view gets no updated list unless
         * getRetailOrderList is called again.
         */
        void getRetailOrderList(int pageNum, int pageSize);
        /**
         * The cancel names the order by its number.
         */
        void cancelRetailOrder(String orderNo);
    }
}
