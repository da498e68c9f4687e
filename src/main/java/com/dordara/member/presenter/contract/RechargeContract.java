/*
 * Pairs the recharge view with a presenter that finds a member by one of four identifiers, loads
 * the available recharge discounts and submits a recharge. The discounts reach the view through
 * getRechargeDiscountListSuccess.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.RechargeDiscountListBean;
import com.dordara.member.model.bean.SearchMbInfoBean;

public interface RechargeContract {

    interface View extends BaseContract.BaseView {
        void showMbInfo(SearchMbInfoBean mbInfoBean);
        void getRechargeDiscountListSuccess(RechargeDiscountListBean discountList);
        void rechargeSuccess();
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void searchMbByCardNo(String cardNo);
        void searchMbByMobile(String mobile);
        void searchMbByCardNoExt(String cardNoExt);
        void searchMbByEcardNo(String ecardNo);
        /**
         * The list takes no arguments. A discountId chosen from it is later passed to recharge,
         * alongside an int amount and a payType.
         */
        void getRechargeDiscountList();
        /**
         * authCode is used only for payType 2 and 3.
         */
        void recharge(String authCode, String mbId, int rechargeAmt, int payType, String discountId);
    }
}
