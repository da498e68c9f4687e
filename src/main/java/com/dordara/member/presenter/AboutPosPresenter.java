/*
 * Loads the about-POS information from MemberRepository and passes the values to the attached
 * view, showing a loading state while the request runs.
 */
package com.dordara.member.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.presenter.contract.AboutPosContract;

public class AboutPosPresenter extends BasePresenter<AboutPosContract.View> implements AboutPosContract.Model {

    public AboutPosPresenter(AboutPosContract.View view) {
        attachView(view);
    }

    @Override
    public void getAboutPosInfo() {
        // Loading is shown before the request and hidden first in both the success and error
        // callbacks, so it does not stay up after a response or failure.
        mvpView.showLoading();
        MemberRepository.getInstance()
                .aboutPos()
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    // Code 200 means success; any other code shows the server's msg instead of the
                    // values.
                    if (resp.getCode() == 200) {
                        mvpView.getAboutPosInfoSuccess(resp.getValues());
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    // Transport or parsing errors show a fixed message to the user, and the
                    // exception text goes only to the debug log.
                    mvpView.showToast("未知错误");
                });
    }
}
