package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.SearchMbInfoBean;

/**
 * Payment for a retail order, after a member lookup.
 */
public interface RetailCollectContract {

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
         * Same as the collect pay call plus orderId, which comes just before remark.
         */
        void pay(String payAuthCode, String mbInfoCardNo, int shopId, int payCash, String payPassword, int staffId, int discountId, int orderId, String remark);
    }
}
