/*
 * Pairs the service-log view with a presenter that fetches a member's log pages and adds an entry.
 * ServiceLogPresenter calls addSuccess only when the response code is 200.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.ServiceLogListBean;

public interface ServiceLogContract {

    interface View extends BaseContract.BaseView {
        void refreshServiceLogListSuccess(ServiceLogListBean serviceLogList);
        void loadMoreServiceLogListSuccess(ServiceLogListBean serviceLogList);
        void addSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void getServiceLogList(String mbId, int pageNum, int pageSize);
        /**
         * Takes the same arguments as getServiceLogList. It reports to
         * loadMoreServiceLogListSuccess rather than refreshServiceLogListSuccess.
         */
        void getLoadMoreServiceLogList(String mbId, int pageNum, int pageSize);
        void addSerivceLog(String mbId, String content, int type);
    }
}
