/*
 * Loads one page of free orders for the list screen: it shows the loading indicator and asks
 * OrderRepository for the page. On code 200 it hands the values to showFreeOrderList; otherwise it
 * toasts the server message, or a fixed text when the request throws.
 */
package com.dordara.member.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.OrderRepository;
import com.dordara.member.presenter.contract.FreeOrderListContract;

public class FreeOrderListPresenter extends BasePresenter<FreeOrderListContract.View> implements FreeOrderListContract.Model {

    public FreeOrderListPresenter(FreeOrderListContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void getFreeOrderList(int page, int limit) {
        // page and limit go to the repository unchanged, and this presenter keeps no paging state,
        // so the caller tracks which page comes next.
        mvpView.showLoading();
        OrderRepository.getInstance().getFreeOrderList(page, limit)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.showFreeOrderList(resp.getValues());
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
