package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.MbInfoBean;
import com.dordara.member.model.bean.RegisterMbBean;

/**
 * Registering a member and editing an existing one.
 */
public interface RegisterMemberContract {

    interface View extends BaseContract.BaseView {
        void getMbInfoSuccess(MbInfoBean mbInfo);
        void registerSuccess(RegisterMbBean registerMb);
        void updateMbInfoSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void getMbInfo(String mbId);
        /**
         * Here sex comes before mobile, and the dates are Strings.
         */
        void registerMb(String cardNo, String name, int sex, String mobile, String birthday, String marriageDate);
        /**
         * Here mobile comes before sex, the reverse of registerMb, so the arguments are easy to
         * swap.
         */
        void updateMbInfo(String id, String name, String mobile, int sex, String marriageDate, String addr, String remark);
    }
}
