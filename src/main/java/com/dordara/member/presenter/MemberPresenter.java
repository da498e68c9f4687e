/*
 * Finds members for the member screen, either one member by card number or by e-card number, or a
 * filtered page of the member list. Both single lookups end in showMbInfo, so the view handles a
 * card lookup and an e-card lookup the same way. Refresh and load-more both fetch the list through
 * the one repository call, mbList. Every request opens the loading indicator and closes it in
 * either callback. Any code but 200 shows the server message, and a thrown error shows a fixed
 * message.
 */
package com.dordara.member.presenter;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.presenter.contract.MemberContract;

public class MemberPresenter extends BasePresenter<MemberContract.View> implements MemberContract.Model {

    public MemberPresenter(MemberContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void searchMbByCardNoExt(String cardNoExt) {
        mvpView.showLoading();
        // No input checks are done here: an empty or malformed card number still goes to the
        // server, and its reply code decides the outcome.
        MemberRepository.getInstance().searchMbByCardNoExt(cardNoExt)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.showMbInfo(resp.getValues());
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
    public void searchMbByEcardNo(String ecardNo) {
        Log.d("devlog_member", ecardNo);
        mvpView.showLoading();
        MemberRepository.getInstance().searchMbByEcardNo(ecardNo)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.showMbInfo(resp.getValues());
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
     * The page and all the filters are passed as strings in the order mbList takes them. Refresh
     * and load-more send the same request. They differ only in the view callback that receives
     * the result.
     */
    @Override
    public void getRefreshMemberList(String pageNum, String pageSize, String mbName, String mobile, String cardNo,
                                     String startLastTradeTime, String endLastTradeTime, String startBirthday, String endBirthday,
                                     String gender, String regFrom, String cardLevelId) {
        mvpView.showLoading();
        // Whatever value the caller passes for an unused filter is sent through unchanged; nothing
        // here drops or converts any argument.
        MemberRepository.getInstance().mbList(pageNum, pageSize, mbName, mobile, cardNo, startLastTradeTime
                , endLastTradeTime, startBirthday, endBirthday, gender, regFrom, cardLevelId)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.refreshMemberListSuccess(resp.getValues());
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    // This error path also logs under the devlog_readcard tag; the load-more error
                    // path logs only through LogUtils.
                    Log.d("devlog_readcard", "" + e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }

    @Override
    public void getLoadMemberList(String pageNum, String pageSize, String mbName, String mobile, String cardNo,
                                  String startLastTradeTime, String endLastTradeTime, String startBirthday, String endBirthday,
                                  String gender, String regFrom, String cardLevelId) {
        mvpView.showLoading();
        // pageNum alone decides which page comes back. The presenter keeps no page counter, so the
        // caller advances it for load-more and resets it for refresh.
        MemberRepository.getInstance().mbList(pageNum, pageSize, mbName, mobile, cardNo, startLastTradeTime
                , endLastTradeTime, startBirthday, endBirthday, gender, regFrom, cardLevelId)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        // A failed load-more calls no list callback, only the toast.
                        mvpView.loadMemberListSuccess(resp.getValues());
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
