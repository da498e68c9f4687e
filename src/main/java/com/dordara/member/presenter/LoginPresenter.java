/*
 * Signs a staff member in with a staff number and password and, on success, stores the session
 * details in PreferenceManager before telling the view. A reply other than code 200 only shows the
 * server message and stores nothing, and a thrown error shows a fixed message.
 */
package com.dordara.member.presenter;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.LoginRepository;
import com.dordara.member.presenter.contract.LoginContract;
import com.dordara.member.utils.PreferenceManager;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Model {

    public LoginPresenter(LoginContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void staffLogin(String staffNo, String password) {
        mvpView.showLoading();
        LoginRepository.getInstance().login(staffNo, password)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        // The auth key, POS code, store name, logo URL and last login time are all
                        // written before setIsLogin(true) and loginSuccess, so whatever the view
                        // opens next can read them.
                        PreferenceManager.setAuthKey(resp.getValues().getAuth_key());
                        PreferenceManager.setPosCode(resp.getValues().getPos_code());

                        PreferenceManager.setStoreName(resp.getValues().getStore_name());
                        PreferenceManager.setLogoUrl(resp.getValues().getLogo_url());
                        PreferenceManager.setLastLoginTime(resp.getValues().getLast_login_time());

                        Log.d("devlog_login",PreferenceManager.getStoreName()+"-------"+resp.getValues().getLast_login_time());

                        PreferenceManager.setLogoUrl(resp.getValues().getLogo_url());
                        PreferenceManager.setLastLoginTime(resp.getValues().getLast_login_time());
                        PreferenceManager.setIsLogin(true);
                        mvpView.loginSuccess();
                    } else {
                        // On failure the login flag and the stored session values are left as they
                        // were.
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }
}
