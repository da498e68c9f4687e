/*
 * Loads the goods list and hands it to the attached view. The single request shows loading and
 * hides it on either outcome. The values go to showGoodsList only on code 200. Otherwise the
 * server message is shown, or, on a stream error, a fixed toast after logging it.
 */
package com.dordara.member.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.GoodsRepository;
import com.dordara.member.presenter.contract.RetailContract;

public class RetailPresenter extends BasePresenter<RetailContract.View> implements RetailContract.Model {

    public RetailPresenter(RetailContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void getGoodsList() {
        mvpView.showLoading();
        GoodsRepository.getInstance().getGoodsList()
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.showGoodsList(resp.getValues());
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
