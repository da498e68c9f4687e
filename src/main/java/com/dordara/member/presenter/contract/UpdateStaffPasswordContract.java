/*
 * Pairs a staff password view with a presenter that changes the password from the current value to
 * a new one.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;

public interface UpdateStaffPasswordContract {

    interface View extends BaseContract.BaseView {
        void upDteStaffPasswordSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void updateStaffPassword(String password, String newPassword);
    }
}
