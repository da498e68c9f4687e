/*
 * Makes a new presenter on each onCreateView, before BaseFragment runs initView and initData, and
 * detaches it in onDestroyView. The screen helpers forward to the host activity cast to
 * BaseActivity, so the host must extend it. The loading, toast and token-error helpers do nothing
 * while the fragment has no activity. openActivityForResult starts from the fragment itself, so
 * the result comes back to this fragment's onActivityResult.
 */
package com.dordara.member.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen helpers for fragments, in the form BaseActivity has them. getPrevIntentBundle gives the
 * host activity's launch extras, where the callers put the keys these fragments read.
 */
public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView because that call runs initView and initData.
        mvpPresenter = createPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        mvpPresenter.detachView();
        super.onDestroyView();
    }

    /**
     * Null when the fragment is detached, which the guards below check.
     */
    private BaseActivity host() {
        return (BaseActivity) getActivity();
    }

    protected Bundle getPrevIntentBundle() {
        // Null when detached, or when the host was started without extras.
        return getActivity() == null ? null : getActivity().getIntent().getExtras();
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        // Goes through the host so extras are added the same way as for activities.
        host().openActivity(cls, bundle);
    }

    protected void openActivityForResult(Class<?> cls, int requestCode) {
        openActivityForResult(cls, null, requestCode);
    }

    protected void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showLoading() {
        if (host() != null) {
            host().showLoading();
        }
    }

    public void hideLoading() {
        if (host() != null) {
            host().hideLoading();
        }
    }

    public void showToast(String msg) {
        if (host() != null) {
            host().showToast(msg);
        }
    }

    public void showShortToast(String msg) {
        if (host() != null) {
            host().showShortToast(msg);
        }
    }

    /**
     * The host opens login in a cleared task, which also ends the activity this fragment lives in.
     */
    public void showTokenError(String msg) {
        if (host() != null) {
            host().showTokenError(msg);
        }
    }
}
