/*
 * Gives every screen one start-up order: onCreate sets the layout from getLayoutId, binds
 * ButterKnife fields, then calls initView and then initData. It also holds navigation helpers,
 * toasts, and the token-error path that sends the user back to login. There is one loading dialog,
 * created on first use and shared by every showLoading call. mDestroyed and isFinishing together
 * decide when that dialog may no longer be shown.
 */
package com.dordara.member.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordara.member.ui.activity.LoginActivity;
import com.dordara.member.utils.PreferenceManager;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    private ProgressDialog mLoading;
    /**
     * Set in onDestroy, so isFinish is also true for a screen destroyed without finish, as on
     * recreation.
     */
    private boolean mDestroyed;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes before initView so bound fields are set when it runs.
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed first.
        hideLoading();
        super.onDestroy();
        mUnbinder.unbind();
    }

    protected Bundle getPrevIntentBundle() {
        return getIntent().getExtras();
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> cls, int requestCode) {
        openActivityForResult(cls, null, requestCode);
    }

    protected void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void defFinish() {
        finish();
    }

    protected void defFinishWithCode(Intent data, int resultCode) {
        setResult(resultCode, data);
        finish();
    }

    protected boolean isFinish() {
        return mDestroyed || isFinishing();
    }

    public void showLoading() {
        // Showing a dialog for a finishing or destroyed activity fails on its window token, so the
        // call is dropped.
        if (isFinish()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中...");
            // Not cancelable: back does not close it, only hideLoading does, so each showLoading
            // needs a matching hideLoading on every path.
            mLoading.setCancelable(false);
        }
        mLoading.show();
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public void showToast(String msg) {
        // Uses the application context so the toast does not hold on to this activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showTokenError(String msg) {
        showToast(msg);
        PreferenceManager.setIsLogin(false);
        Intent intent = new Intent(this, LoginActivity.class);
        // These flags clear every activity in the task, so back from the login screen cannot reach
        // logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
