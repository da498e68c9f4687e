package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.MbInfoBean;

/**
 * Member detail lookup, deletion and card binding.
 */
public interface MemberDetailContract {

    interface View extends BaseContract.BaseView {
        void getMbInfoSuccess(MbInfoBean mbInfo);
        void bindCardDataByCardNoSuccess();
        /**
         * The name is used exactly as spelled by implementers.
         */
        void againBindCardDataByCardNoSucess();
        void deleteMbSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        /**
         * The lookup is keyed by cardNo, while delete takes id and the bind methods take mbId.
         */
        void getMbInfo(String cardNo);
        void deleteMb(String id);
        void bindCardDataByCardNo(String mbId, String bindCode);
        void againBindCardDataByCardNo(String mbId, String bindCode);
    }
}
