/*
 * Loads pages of retail orders and cancels a retail order, reporting each result to the attached
 * view. Both requests show loading, hide it on every outcome and accept only code 200. Otherwise
 * they show the server's message, or a fixed toast on stream errors.
 */
package com.dordara.member.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.OrderRepository;
import com.dordara.member.presenter.contract.RetailOrderListContract;

public class RetailOrderListPresenter extends BasePresenter<RetailOrderListContract.View> implements RetailOrderListContract.Model {

    public RetailOrderListPresenter(RetailOrderListContract.View view) {
        super();
        attachView(view);
    }

    /**
     * page and pageSize pass to the repository unchanged. The returned values go whole to
     * showRetailOrderList.
     */
    @Override
    public void getRetailOrderList(int page, int pageSize) {
        mvpView.showLoading();
        OrderRepository.getInstance().getRetailOrderList(page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.showRetailOrderList(resp.getValues());
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }

    /**
     * Cancels through the repository's cancelOrderGoods call. cancelSuccess carries no data, and
     * this presenter does not reload the list itself.
     */
    @Override
    public void cancelRetailOrder(String orderNo) {
        mvpView.showLoading();
        OrderRepository.getInstance().cancelOrderGoods(orderNo)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.cancelSuccess();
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
