/*
 * Pairs the home view, which is shown a HomeBean, with a presenter that loads it without
 * arguments.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.HomeBean;

public interface MainContract {

    interface View extends BaseContract.BaseView {
        void showInfo(HomeBean home);
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void getHomeInfo();
    }
}
