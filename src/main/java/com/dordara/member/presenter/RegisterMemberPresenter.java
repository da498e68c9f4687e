/*
 * Sends member registration, profile lookup and profile update requests and reports each result to
 * the attached view. Each request shows loading and hides it on both outcomes. Only code 200
 * counts as success; other codes show the server's message. Stream errors are logged and shown as
 * a fixed toast.
 */
package com.dordara.member.presenter;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.presenter.contract.RegisterMemberContract;

public class RegisterMemberPresenter extends BasePresenter<RegisterMemberContract.View> implements RegisterMemberContract.Model {

    public RegisterMemberPresenter(RegisterMemberContract.View view) {
        super();
        attachView(view);
    }

    /**
     * The six profile fields go to the repository as given, with no checks here. On success the
     * returned member values go to registerSuccess, followed by a fixed success toast.
     */
    @Override
    public void registerMb(String mobile, String mbName, int gender, String birthday, String email, String addr) {
        mvpView.showLoading();
        MemberRepository.getInstance().registerMb(mobile, mbName, gender, birthday, email, addr)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        // Logs the new member's QR value under the dev_member tag. It dereferences
                        // getValues(), so a 200 reply is expected to carry values.
                        Log.d("dev_member", "memberQr:" + resp.getValues().getMemberQr());
                        mvpView.registerSuccess(resp.getValues());
                        mvpView.showToast("注册成功");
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
     * Fetches one member's stored profile by memberId and passes it whole to getMbInfoSuccess.
     */
    @Override
    public void getMbInfo(String memberId) {
        mvpView.showLoading();
        MemberRepository.getInstance().getMbInfo(memberId)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.getMbInfoSuccess(resp.getValues());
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
     * Sends every profile field along with memberId, not only changed ones. updateMbInfoSuccess
     * carries no data back and is followed by a fixed success toast.
     */
    @Override
    public void updateMbInfo(String memberId, String mobile, String mbName, int gender, String birthday, String email, String addr) {
        mvpView.showLoading();
        MemberRepository.getInstance().updateMbInfo(memberId, mobile, mbName, gender, birthday, email, addr)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.updateMbInfoSuccess();
                        mvpView.showToast("更新成功");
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
