/*
 * Pairs a login view with a presenter that signs a staff member in by account and password.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;

public interface LoginContract {

    interface View extends BaseContract.BaseView {
        void loginSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void staffLogin(String staffAccount, String staffPassword);
    }
}
