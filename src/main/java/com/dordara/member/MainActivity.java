package com.dordara.member;

import com.dordara.member.base.BaseActivity;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.LoginRepository;
import com.dordara.member.ui.activity.LoginActivity;
import com.dordara.member.ui.fragment.MainFragment;
import com.dordara.member.utils.PreferenceManager;

/**
 * The home after login: hosts the home fragment, and logs the staff member out.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_logout).setOnClickListener(v -> logout());
    }

    @Override
    protected void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main, new MainFragment()).commit();
        }
    }

    /**
     * The session is closed on the server; this device is logged out whatever the answer.
     */
    private void logout() {
        showLoading();
        LoginRepository.getInstance().logout()
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> toLogin(), e -> toLogin());
    }

    private void toLogin() {
        hideLoading();
        PreferenceManager.setIsLogin(false);
        openActivity(LoginActivity.class);
        defFinish();
    }
}
