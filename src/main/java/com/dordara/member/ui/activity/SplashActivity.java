/*
 * Picks the first screen from the stored login flag: MainActivity when
 * PreferenceManager.getIsLogin() is true, otherwise LoginActivity, calling defFinish after either
 * one.
 */
package com.dordara.member.ui.activity;

import android.os.Bundle;

import com.dordara.member.MainActivity;
import com.dordara.member.R;
import com.dordara.member.base.BaseActivity;
import com.dordara.member.utils.PreferenceManager;

public class SplashActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        if (PreferenceManager.getIsLogin()) {
            openActivity(MainActivity.class);
            defFinish();
        } else {
            openActivity(LoginActivity.class);
            defFinish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {

    }
}
