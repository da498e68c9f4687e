/*
 * Carries out card administration for one member: resetting the card password, freezing the card
 * and unfreezing it. Each method follows the same sequence: show loading, call the matching
 * MemberRepository method through the io_main transformer, and hide loading in both handlers. Only
 * a response code of 200 triggers the view's success callback and a fixed confirmation toast.
 * Other codes show the server message, and errors are logged at debug level and shown as an
 * unknown-error toast.
 */
package com.dordara.member.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.presenter.contract.UpdateCardInfoContract;

public class UpdateCardInfoPresenter extends BasePresenter<UpdateCardInfoContract.View>
        implements UpdateCardInfoContract.Model {

    public UpdateCardInfoPresenter(UpdateCardInfoContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void resetPassword(String mbId) {
        mvpView.showLoading();
        MemberRepository.getInstance()
                .resetPassword(mbId)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.resetPasswordSuccess();
                        mvpView.showToast("密码重置成功，请接收短信");
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }

    @Override
    public void frozenMbCard(String mbId) {
        mvpView.showLoading();
        MemberRepository.getInstance()
                .frozenMbCard(mbId)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.frozenMbCardSuccess();
                        mvpView.showToast("冻结成功");
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }

    @Override
    public void unfrozenMbCard(String mbId) {
        mvpView.showLoading();
        MemberRepository.getInstance()
                .unfrozenMbCard(mbId)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.unfrozenMbCardSuccess();
                        mvpView.showToast("解冻成功");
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
