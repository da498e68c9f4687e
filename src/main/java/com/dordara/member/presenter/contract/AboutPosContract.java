/*
 * Pairs an about view that receives an AboutPosBean with a presenter that requests it without
 * arguments.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.AboutPosBean;

public interface AboutPosContract {

    interface View extends BaseContract.BaseView {
        void getAboutPosInfoSuccess(AboutPosBean aboutPos);
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void getAboutPosInfo();
    }
}
