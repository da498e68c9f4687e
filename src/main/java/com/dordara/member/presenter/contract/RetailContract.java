/*
 * Pairs a goods view with a presenter that loads the goods list without arguments.
 */
package com.dordara.member.presenter.contract;

import com.dordara.member.base.BaseContract;
import com.dordara.member.model.bean.GoodsListBean;

public interface RetailContract {

    interface View extends BaseContract.BaseView {
        void showGoodsList(GoodsListBean goodsList);
    }

    interface Model extends BaseContract.BasePresenter<View> {
        void getGoodsList();
    }
}
