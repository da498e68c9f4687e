/*
 * Login screen that pre-fills remembered credentials, checks that both fields are filled, and
 * passes them to the presenter. The presenter reports back through loginSuccess. At that point the
 * state of the remember checkbox decides whether the account and password are saved or cleared in
 * PreferenceManager, and then MainActivity is opened. The MvpActivity base gets the presenter from
 * createPresenter and the layout from getLayoutId.
 */
package com.dordara.member.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.MainActivity;
import com.dordara.member.R;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.presenter.LoginPresenter;
import com.dordara.member.presenter.contract.LoginContract;
import com.dordara.member.utils.PreferenceManager;

public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.cb_remember)
    CheckBox mCbRemember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mCbRemember.isChecked();
        // A non-empty saved account counts as "remembered", so the box is ticked and both fields
        // are filled. An empty account leaves the form blank, which is what loginSuccess produces
        // when the box was unticked.
        String str = PreferenceManager.getAccount();
        if (!TextUtils.isEmpty(str)) {
            mCbRemember.setChecked(true);
            mEtAccount.setText(PreferenceManager.getAccount());
            mEtPassword.setText(PreferenceManager.getPassword());
        }
    }

    private void login() {
        // Both fields must be non-empty before staffLogin is called. TextUtils.isEmpty only tests
        // length, so a value made only of spaces passes.
        if (TextUtils.isEmpty(mEtPassword.getText().toString()) || TextUtils.isEmpty(mEtAccount.getText().toString())) {
            showShortToast("请填写完整登录信息");
        } else {
            mvpPresenter.staffLogin(mEtAccount.getText().toString(), mEtPassword.getText().toString());
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.ll_trial, R.id.tv_forget_pwd})
    public void onClick(View view) {
        // Each bound view id leads to one action. Only the login button stays on this screen; the
        // other three open their own activities.
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.ll_trial:
                openActivity(TrialActivity.class);
                break;
            case R.id.tv_forget_pwd:
                openActivity(ForgetPasswordActivity.class);
                break;
        }
    }

    @Override
    public void loginSuccess() {
        LogUtils.i("登录成功");
        // The checkbox is read when the presenter reports success, not when the button is pressed.
        // Unticked writes empty strings, which initView then treats as nothing saved.
        if (mCbRemember.isChecked()) {
            PreferenceManager.setAccount(mEtAccount.getText().toString());
            PreferenceManager.setPassword(mEtPassword.getText().toString());
        } else {
            PreferenceManager.setAccount("");
            PreferenceManager.setPassword("");
        }
        defFinish();
        openActivity(MainActivity.class);
    }
}
