/*
 * Fetches one page of recharge orders and reports the result to the attached view. The request
 * shows a loading state and hides it on either outcome. The list reaches the view only when the
 * response code is 200.
 */
package com.dordara.member.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.OrderRepository;
import com.dordara.member.presenter.contract.RechargeOrderListContract;

public class RechargeOrderListPresenter extends BasePresenter<RechargeOrderListContract.View> implements RechargeOrderListContract.Model {

    public RechargeOrderListPresenter(RechargeOrderListContract.View view) {
        super();
        attachView(view);
    }

    /**
     * page and pageSize go to the repository unchanged. A non-200 reply shows the server's
     * message. A stream error logs its message and shows a fixed toast instead of the list.
     */
    @Override
    public void getRechargeOrderList(int page, int pageSize) {
        mvpView.showLoading();
        OrderRepository.getInstance().getRechargeOrderList(page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.showRechargeOrderList(resp.getValues());
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }
}
