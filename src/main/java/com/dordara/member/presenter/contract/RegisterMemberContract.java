/*
 * Pairs the member form view with a presenter that either registers a new member or loads an
 * existing member and saves changes to it. The view receives the new member's data through
 * registerSuccess.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.MbInfoBean;
import com.dordara.member.model.bean.RegisterMbBean;

public interface RegisterMemberContract {

    interface View extends BaseContract.BaseView {
        void getMbInfoSuccess(MbInfoBean mbInfo);
        void registerSuccess(RegisterMbBean registerMb);
        void updateMbInfoSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        /**
         * Loading an existing member fills the form through getMbInfoSuccess. Gender is an int
         * code, and the birthday is passed as a String.
         */
        void getMbInfo(String mbId);
        void registerMb(String mobile, String mbName, int gender, String birthday, String email, String addr);
        /**
         * The registerMb fields, after the member's id.
         */
        void updateMbInfo(String mbId, String mobile, String mbName, int gender, String birthday, String email, String addr);
    }
}
