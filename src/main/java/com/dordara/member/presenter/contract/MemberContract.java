/*
 * Pairs a member screen's view and presenter. Model extends BasePresenter parameterised by View
 * and declares two member lookups and two paged list requests; View receives a SearchMbInfoBean or
 * a MemberBean back.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.MemberBean;
import com.dordara.member.model.bean.SearchMbInfoBean;

public interface MemberContract {

    interface View extends BaseContract.BaseView {
        void showMbInfo(SearchMbInfoBean bean);

        void refreshMemberListSuccess(MemberBean bean);

        void loadMemberListSuccess(MemberBean bean);
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void searchMbByCardNoExt(String cardNoExt);

        void searchMbByEcardNo(String ecardNo);

        /**
         * The refresh and load-more requests take the same twelve string parameters, page number
         * and size included; keep the two lists in the same order.
         */
        void getRefreshMemberList(String pageNum, String pageSize, String mbName, String mobile, String cardNo,
                                  String startLastTradeTime, String endLastTradeTime, String startBirthday,
                                  String endBirthday, String gender, String regFrom, String cardLevelId);

        void getLoadMemberList(String pageNum, String pageSize, String mbName, String mobile, String cardNo,
                               String startLastTradeTime, String endLastTradeTime, String startBirthday,
                               String endBirthday, String gender, String regFrom, String cardLevelId);
    }
}
