/*
 * Connects SmsActivity's annotated fields to views found under a root view, sends clicks on the
 * back icon and the send label to onViewClicked, and undoes all of it in unbind. The one-argument
 * constructor uses the activity window's decor view as that root.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class SmsActivity_ViewBinding implements Unbinder {
    private SmsActivity target;

    /**
     * The two click views are kept so unbind can detach their listeners.
     */
    private View view2131230865;
    private View view2131231170;

    @UiThread
    public SmsActivity_ViewBinding(SmsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmsActivity_ViewBinding(final SmsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so a renamed id shows up at bind time instead of as a later null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230865 = view;
        // The debouncing listener drops extra taps that arrive before the previous tap is handled,
        // and passes the clicked view on so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
        target.etSmsContent = Utils.findRequiredViewAsType(source, R.id.et_sms_content, "field 'etSmsContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
        target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
        view2131231170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.etSmsContent = null;
        target.tvSendSms = null;

        // The anonymous listeners hold the activity, so clearing them lets it be released once the
        // screen is gone.
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
        view2131231170.setOnClickListener(null);
        view2131231170 = null;
    }
}
