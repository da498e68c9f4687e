/*
 * Pairs an order-list view with a presenter that fetches one page at a time, chosen by pageNum and
 * pageSize.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.FreeOrderListBean;

public interface FreeOrderListContract {

    interface View extends BaseContract.BaseView {
        void showFreeOrderList(FreeOrderListBean freeOrderList);
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void getFreeOrderList(int pageNum, int pageSize);
    }
}
