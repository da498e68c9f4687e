/*
 * Handles the member detail screen: it loads a member by id, deletes it, and binds a card number
 * to it through either bindCardDataByCardNo or againBindCardDataByCardNo. Each method sends one
 * MemberRepository request and maps code 200 to its own success callback. For delete and both
 * bindings, a confirmation toast follows that callback. Other codes show the server message, and
 * thrown errors show a fixed message.
 */
package com.dordara.member.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.presenter.contract.MemberDetailContract;

public class MemberDetailPresenter extends BasePresenter<MemberDetailContract.View> implements MemberDetailContract.Model {

    public MemberDetailPresenter(MemberDetailContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void getMbInfo(String mbId) {
        mvpView.showLoading();
        MemberRepository.getInstance().getMbInfo(mbId)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        // Member data reaches the view only on code 200; on failure the view gets
                        // no data callback, only the toast.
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

    @Override
    public void deleteMb(String mbId) {
        mvpView.showLoading();
        MemberRepository.getInstance().deleteMb(mbId)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        // The view is told of the deletion first, then the confirmation toast is
                        // shown; a failed delete calls no success callback.
                        mvpView.deleteMbSuccess();
                        mvpView.showToast("删除成功");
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
    public void bindCardDataByCardNo(String mbId, String cardNoExt) {
        // mbId and cardNoExt go to the repository as given; on code 200
        // bindCardDataByCardNoSuccess runs, followed by a confirmation toast.
        MemberRepository.getInstance().bindCardDataByCardNo(mbId, cardNoExt)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.bindCardDataByCardNoSuccess();
                        mvpView.showToast("绑定成功");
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
    public void againBindCardDataByCardNo(String mbId, String cardNoExt) {
        // Works like bindCardDataByCardNo but calls the again-bind request and its own success
        // callback, againBindCardDataByCardNoSucess, with a different confirmation text.
        MemberRepository.getInstance().againBindCardDataByCardNo(mbId, cardNoExt)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.againBindCardDataByCardNoSucess();
                        mvpView.showToast("补办成功");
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
