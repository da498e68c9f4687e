/*
 * Pairs a payment-collection view with a presenter that looks up a member by one of four
 * identifiers and submits a payment, which is reported back through paySuccess.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.SearchMbInfoBean;

public interface CollectContract {

    interface View extends BaseContract.BaseView {
        void showMbInfo(SearchMbInfoBean mbInfoBean);
        void paySuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void searchMbByCardNo(String cardNo);
        void searchMbByMobile(String mobile);
        void searchMbByCardNoExt(String cardNoExt);
        void searchMbByEcardNo(String ecardNo);
        /**
         * Amounts, payType and useBalance are ints. All four lookups report through the same
         * showMbInfo callback, so the view cannot tell which identifier found the member.
         */
        void pay(String authCode, String mbId, int orderAmt, int payType, String couponId, int useBalance, int depositPayAmt, String cardPwd);
    }
}
