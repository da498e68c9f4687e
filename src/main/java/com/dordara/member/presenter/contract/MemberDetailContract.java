/*
 * Pairs the member detail view with a presenter that loads a member, deletes a member and binds an
 * external card number to a member, either for the first time or again.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.MbInfoBean;

public interface MemberDetailContract {

    interface View extends BaseContract.BaseView {
        void getMbInfoSuccess(MbInfoBean mbInfo);
        void bindCardDataByCardNoSuccess();
        void againBindCardDataByCardNoSucess();
        void deleteMbSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void getMbInfo(String mbId);
        void deleteMb(String mbId);
        /**
         * Both bind calls take the same arguments and differ only in the success callback they
         * lead to.
         */
        void bindCardDataByCardNo(String mbId, String cardNoExt);
        void againBindCardDataByCardNo(String mbId, String cardNoExt);
    }
}
