/*
 * Connects MainFragment's bound fields and its click handler to views inside a given root view,
 * and undoes that in unbind. The constructor looks up each required id under source, casts the
 * view to the field's type and stores it in the fragment. It then puts a debouncing click listener
 * on five clickable views, each forwarding to target.onClick. Those five views are also kept here
 * so unbind can remove their listeners. unbind may run only once after construction.
 */
package com.dordara.member.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;
import com.dordara.member.ui.widget.CircleImageView;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets this to null, which marks the bindings as cleared.
     */
    private MainFragment target;

    private View rlRetailView;
    private View rlRechargeView;
    private View rlOrderView;
    private View rlCreateMemberView;
    private View ivRefreshView;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the exception Utils raises when the id is missing or
        // has another type. A layout without any of these views therefore fails here, at bind
        // time.
        target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvPortrait'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'mTvLastTime'", TextView.class);
        target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
        target.mTvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx_money, "field 'mTvWx'", TextView.class);
        target.mTvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali_money, "field 'mTvAli'", TextView.class);
        target.mTvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'mTvCash'", TextView.class);
        target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank_money, "field 'mTvBank'", TextView.class);
        // DebouncingOnClickListener drops quick repeat clicks, so one tap does not open the same
        // screen twice. All five views share target.onClick, which tells them apart by view id.
        rlRetailView = Utils.findRequiredView(source, R.id.rl_retail, "method 'onClick'");
        rlRetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        rlRechargeView = Utils.findRequiredView(source, R.id.rl_recharge, "method 'onClick'");
        rlRechargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        rlOrderView = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
        rlOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        rlCreateMemberView = Utils.findRequiredView(source, R.id.rl_create_member, "method 'onClick'");
        rlCreateMemberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        ivRefreshView = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
        ivRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to the view hierarchy being torn
        // down.
        target.mIvPortrait = null;
        target.mTvName = null;
        target.mTvLastTime = null;
        target.mTvAllMoney = null;
        target.mTvWx = null;
        target.mTvAli = null;
        target.mTvCash = null;
        target.mTvBank = null;

        // Each listener is removed before its view is dropped, so the views no longer hold the
        // anonymous listeners that reference the fragment.
        rlRetailView.setOnClickListener(null);
        rlRetailView = null;
        rlRechargeView.setOnClickListener(null);
        rlRechargeView = null;
        rlOrderView.setOnClickListener(null);
        rlOrderView = null;
        rlCreateMemberView.setOnClickListener(null);
        rlCreateMemberView = null;
        ivRefreshView.setOnClickListener(null);
        ivRefreshView = null;
    }
}
