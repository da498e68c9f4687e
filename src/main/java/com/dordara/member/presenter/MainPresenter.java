/*
 * Loads the home screen's summary, shows it, and stores the POS name and merchant code in
 * PreferenceManager. Codes 401 and 410 are kept apart from other failures and passed to
 * showTokenError.
 */
package com.dordara.member.presenter;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.presenter.contract.MainContract;
import com.dordara.member.utils.PreferenceManager;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Model {

    public MainPresenter(MainContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void getHomeInfo() {
        mvpView.showLoading();
        MemberRepository.getInstance().homeInfo()
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    Log.d("devlog_login","getHomeInfo---"+resp.getCode());
                    // Example: code 200 shows the info and saves pos_name and mch_code, the latter
                    // as the store number. Code 401 or 410 calls showTokenError with the server
                    // message. Any other code, such as 500, only shows a toast.
                    if(resp.getCode() == 200){
                        mvpView.showInfo(resp.getValues());
                        PreferenceManager.setPosName(resp.getValues().getPos_name());
                        PreferenceManager.setStoreNo(resp.getValues().getMch_code());
                    }else if(resp.getCode() == 401 || resp.getCode() == 410){
                        mvpView.showTokenError(resp.getMsg());
                    }
                    else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }
}
