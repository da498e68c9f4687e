package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.SmsListBean;

/**
 * SMS send history by mobile number, and sending a custom message.
 */
public interface SmsContract {

    interface View extends BaseContract.BaseView {
        void getSmsSendListSuccess(SmsListBean smsList);
        /**
         * Refresh and load-more have separate callbacks for the same list type.
         */
        void loadMoreSmsSendListSuccess(SmsListBean smsList);
        void sendCustomSmsSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void getSmsSendList(String mobile, int pageNum, int pageSize);
        void getLoadMoreSmsSendList(String mobile, int pageNum, int pageSize);
        /**
         * The message goes to one number given as a String.
         */
        void sendCustomSms(String toMobilePhone, String smsContent);
    }
}
