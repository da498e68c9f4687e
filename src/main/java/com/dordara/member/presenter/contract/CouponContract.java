/*
 * Pairs a coupon view with a presenter that lists a member's coupons, lists coupon templates and
 * issues a coupon to a member.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.CouponListBean;
import com.dordara.member.model.bean.CouponTplListBean;

public interface CouponContract {

    interface View extends BaseContract.BaseView {
        void showCouponList(CouponListBean couponListBean);
        void showCouponTplList(CouponTplListBean couponTplListBean);
        void addCouponSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void getCouponList(String mbId);
        void getCouponTplList();
        /**
         * couponTplId names a template of the kind that getCouponTplList returns.
         */
        void addCoupon(String mbId, String couponTplId);
    }
}
