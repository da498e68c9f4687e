/*
 * Pairs a retail checkout view with a presenter that looks up a member by one of four identifiers
 * and collects payment for a retail sale.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.SearchMbInfoBean;

public interface RetailCollectContract {

    interface View extends BaseContract.BaseView {
        void showMbInfo(SearchMbInfoBean mbInfoBean);
        void paySuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        /**
         * All four lookups report through showMbInfo. The view must keep the found member's id,
         * because pay needs it as mbId.
         */
        void searchMbByCardNo(String cardNo);
        void searchMbByMobile(String mobile);
        void searchMbByCardNoExt(String cardNoExt);
        void searchMbByEcardNo(String ecardNo);
        /**
         * Same as the collect pay call, with changePriceAmt and productDetails in place of cardPwd.
         */
        void pay(String authCode, String mbId, int orderAmt, int payType, String couponId, int useBalance, int depositPayAmt, int changePriceAmt, String productDetails);
    }
}
