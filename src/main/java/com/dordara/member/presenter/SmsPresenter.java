/*
 * Drives the member SMS screen by fetching pages of sent messages, first or further, and by
 * sending a custom message to one member. Each method shows loading and calls the MemberRepository
 * singleton through the shared io_main transformer. It then hides loading in both handlers. A code
 * of 200 reaches the matching view callback; any other code shows the server's message; a thrown
 * error is logged and shown as an unknown-error toast.
 */
package com.dordara.member.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.presenter.contract.SmsContract;

public class SmsPresenter extends BasePresenter<SmsContract.View> implements SmsContract.Model {

    public SmsPresenter(SmsContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getSmsSendList(String mbId, int pageNum, int pageSize) {
        mvpView.showLoading();
        MemberRepository.getInstance()
                .smsSendList(mbId, pageNum, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.getSmsSendListSuccess(resp.getValues());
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
    public void getLoadMoreSmsSendList(String mbId, int pageNum, int pageSize) {
        mvpView.showLoading();
        MemberRepository.getInstance()
                .smsSendList(mbId, pageNum, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.loadMoreSmsSendListSuccess(resp.getValues());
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
    public void sendCustomSms(String mbId, String smsContent) {
        mvpView.showLoading();
        MemberRepository.getInstance()
                .sendCustomSms(mbId, smsContent)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.sendCustomSmsSuccess();
                        mvpView.showToast("发送成功");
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
