/*
 * Gives fragments BaseActivity's start-up order inside onCreateView. It inflates getLayoutId
 * without attaching to container, binds ButterKnife to that view, then runs initView and initData
 * before the view is returned. Both run again whenever the view is recreated, and the binding is
 * released in onDestroyView.
 */
package com.dordara.member.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbound after super, as the view is torn down; the next onCreateView makes a new
        // binding.
        mUnbinder.unbind();
    }
}
