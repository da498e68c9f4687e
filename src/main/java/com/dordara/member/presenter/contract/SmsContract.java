package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.SmsListBean;

/**
 * A member's SMS send history, and sending a custom message.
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
        void getSmsSendList(String mbId, int pageNum, int pageSize);
        void getLoadMoreSmsSendList(String mbId, int pageNum, int pageSize);
        /**
         * The message goes to the member named by mbId.
         */
        void sendCustomSms(String mbId, String smsContent);
    }
}
