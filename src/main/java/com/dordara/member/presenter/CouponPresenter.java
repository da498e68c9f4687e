/*
 * Lists a member's coupons and the available coupon templates, and issues a coupon from a template
 * to a member. Each call goes through MemberRepository with the same loading and error handling
 * and passes its result to the attached view.
 */
package com.dordara.member.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.presenter.contract.CouponContract;

public class CouponPresenter extends BasePresenter<CouponContract.View> implements CouponContract.Model {

    public CouponPresenter(CouponContract.View view) {
        attachView(view);
    }

    /**
     * Shows the coupons of member mbId; on a non-200 code only the server's message is shown and
     * showCouponList is not called.
     */
    @Override
    public void getCouponList(String mbId) {
        mvpView.showLoading();
        MemberRepository.getInstance()
                .getCouponList(mbId)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.showCouponList(resp.getValues());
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
     * Fetches templates without any member id, so the list returned does not depend on which
     * member is selected.
     */
    @Override
    public void getCouponTplList() {
        mvpView.showLoading();
        MemberRepository.getInstance()
                .getCouponTplList()
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.showCouponTplList(resp.getValues());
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
     * On code 200, addCouponSuccess runs before the fixed confirmation toast, and neither runs on
     * any other code.
     */
    @Override
    public void addCoupon(String mbId, String couponTplId) {
        mvpView.showLoading();
        MemberRepository.getInstance()
                .addCoupon(mbId, couponTplId)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.addCouponSuccess();
                        mvpView.showToast("发送成功");
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    // As in the other two methods, an error hides loading, is logged at debug
                    // level and is shown as a fixed message.
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }
}
