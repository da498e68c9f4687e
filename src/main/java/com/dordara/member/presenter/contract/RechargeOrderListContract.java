/*
 * Pairs a recharge order list view with a presenter that fetches one page, chosen by pageNum and
 * pageSize.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.RechargeOrderListBean;

public interface RechargeOrderListContract {

    interface View extends BaseContract.BaseView {
        void showRechargeOrderList(RechargeOrderListBean rechargeOrderList);
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void getRechargeOrderList(int pageNum, int pageSize);
    }
}
