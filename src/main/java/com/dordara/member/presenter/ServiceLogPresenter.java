/*
 * Drives the service-log screen by fetching pages of a member's logs, either as a fresh list or as
 * an extra page, and by posting new entries. Every call goes through the MemberRepository
 * singleton, applies the shared io_main transformer and subscribes with a success handler and an
 * error handler. A response counts as success only when its code is 200. Any other code shows the
 * server's message. A thrown error is logged at debug level and shown as a fixed unknown-error
 * toast.
 */
package com.dordara.member.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.presenter.contract.ServiceLogContract;

public class ServiceLogPresenter extends BasePresenter<ServiceLogContract.View> implements ServiceLogContract.Model {

    /**
     * The view is attached when the presenter is built, so the view must exist first, and every
     * callback below reports to it.
     */
    public ServiceLogPresenter(ServiceLogContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getServiceLogList(String mbId, int pageNum, int pageSize) {
        mvpView.showLoading();
        MemberRepository.getInstance()
                .getServiceLogList(mbId, pageNum, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.refreshServiceLogListSuccess(resp.getValues());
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
    public void getLoadMoreServiceLogList(String mbId, int pageNum, int pageSize) {
        MemberRepository.getInstance()
                .getServiceLogList(mbId, pageNum, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.loadMoreServiceLogListSuccess(resp.getValues());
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
    public void addSerivceLog(String mbId, String content, int type) {
        mvpView.showLoading();
        MemberRepository.getInstance()
                .addServiceLog(mbId, content, type)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.showToast("日志添加成功");
                        mvpView.addSuccess();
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
