package com.dordara.member.presenter;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.presenter.contract.MemberContract;

/**
 * Presenter for member search and the member list.
 */
public class MemberPresenter extends BasePresenter<MemberContract.View> implements MemberContract.Model {

    public MemberPresenter(MemberContract.View view) {
        super();
        attachView(view);
    }

    /**
     * Searching by card number and by e-card number both report through showMbInfo, so the view
     * handles either lookup the same way.
     */
    @Override
    public void searchMbByCardNoExt(String card_no) {
        mvpView.showLoading();
        MemberRepository.getInstance().searchMbByCardNoExt(card_no)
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
    public void searchMbByEcardNo(String ecard_no) {
        Log.d("devlog_member", ecard_no);
        mvpView.showLoading();
        MemberRepository.getInstance().searchMbByEcardNo(ecard_no)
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
     * All twelve filters are passed as strings in the order mbList takes them, and currPage
     * selects the page. Refresh and load-more send the same request. They differ only in the view
     * callback that receives the result.
     */
    @Override
    public void getRefreshMemberList(String keyword, String level_code, String mb_dept_code, String status_code, String border_card_no,
                                     String key_opencard_id, String key_customer_id, String mb_begin_time, String mb_end_time, String sortField,
                                     String sortDir, String currPage) {
        mvpView.showLoading();
        MemberRepository.getInstance().mbList(keyword, level_code, mb_dept_code, status_code, border_card_no, key_opencard_id
                , key_customer_id, mb_begin_time, mb_end_time, sortField, sortDir, currPage)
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
                    Log.d("devlog_readcard", "" + e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }

    /**
     * Keep this argument list in step with getRefreshMemberList, since both build the same mbList
     * request. Here the result goes to loadMemberListSuccess.
     */
    @Override
    public void getLoadMemberList(String keyword, String level_code, String mb_dept_code, String status_code, String border_card_no,
                                  String key_opencard_id, String key_customer_id, String mb_begin_time, String mb_end_time, String sortField,
                                  String sortDir, String currPage) {
        mvpView.showLoading();
        MemberRepository.getInstance().mbList(keyword, level_code, mb_dept_code, status_code, border_card_no, key_opencard_id
                , key_customer_id, mb_begin_time, mb_end_time, sortField, sortDir, currPage)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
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
