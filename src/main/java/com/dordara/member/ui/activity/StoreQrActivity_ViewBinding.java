/*
 * Looks up StoreQrActivity's five image views under a root view and routes back-icon clicks to
 * onViewClicked; unbind reverses both. The one-argument constructor binds against the activity
 * window's decor view.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class StoreQrActivity_ViewBinding implements Unbinder {
    private StoreQrActivity target;

    /**
     * Only the back icon gets a listener, so it is the single view kept for unbind to detach.
     */
    private View view2131230865;

    @UiThread
    public StoreQrActivity_ViewBinding(StoreQrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreQrActivity_ViewBinding(final StoreQrActivity target, View source) {
        this.target = target;

        View view;
        target.ivJoinMb = Utils.findRequiredViewAsType(source, R.id.iv_join_mb, "field 'ivJoinMb'", ImageView.class);
        target.ivRechargeQr = Utils.findRequiredViewAsType(source, R.id.iv_recharge_qr, "field 'ivRechargeQr'", ImageView.class);
        target.ivPaymentQr = Utils.findRequiredViewAsType(source, R.id.iv_payment_qr, "field 'ivPaymentQr'", ImageView.class);
        target.ivInStore = Utils.findRequiredViewAsType(source, R.id.iv_in_store, "field 'ivInStore'", ImageView.class);
        target.ivJoinActiveQr = Utils.findRequiredViewAsType(source, R.id.iv_join_active_qr, "field 'ivJoinActiveQr'", ImageView.class);
        // The back icon must be present in the layout but has no field; it is used here only as a
        // click source.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131230865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is dropped because onViewClicked takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreQrActivity target = this.target;
        // Calling unbind twice throws; the first call nulls the target and every bound field so
        // the activity stops holding the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivJoinMb = null;
        target.ivRechargeQr = null;
        target.ivPaymentQr = null;
        target.ivInStore = null;
        target.ivJoinActiveQr = null;

        // Removing the listener drops its hold on the activity.
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
    }
}
