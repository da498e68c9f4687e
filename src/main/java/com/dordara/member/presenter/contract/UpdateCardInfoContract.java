/*
 * Pairs a card view with a presenter for password reset, freeze and unfreeze.
 * UpdateCardInfoPresenter calls each success callback only when the response code is 200.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;

/**
 * Card administration, each action keyed by the member's id.
 */
public interface UpdateCardInfoContract {

    interface View extends BaseContract.BaseView {
        void resetPasswordSuccess();
        void frozenMbCardSuccess();
        void unfrozenMbCardSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void resetPassword(String mbId);
        void frozenMbCard(String mbId);
        void unfrozenMbCard(String mbId);
    }
}
