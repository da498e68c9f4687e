/*
 * Binds TrialActivity's two input fields and send-code label from a root view, and routes clicks
 * on the send-code label, back icon and submit button to the single OnClick method, which switches
 * on the view id. unbind clears the fields and the three listeners, and the one-argument
 * constructor uses the window's decor view as root.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class TrialActivity_ViewBinding implements Unbinder {
    private TrialActivity target;

    private View view2131231171;
    private View view2131230865;
    private View view2131230780;

    @UiThread
    public TrialActivity_ViewBinding(TrialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrialActivity_ViewBinding(final TrialActivity target, View source) {
        this.target = target;

        View view;
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.mEtVerf = Utils.findRequiredViewAsType(source, R.id.et_verf, "field 'mEtVerf'", EditText.class);
        // The send-code label is both a field and a click source, so it is looked up once, cast
        // and stored, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_send_verf, "field 'mTvSend' and method 'OnClick'");
        target.mTvSend = Utils.castView(view, R.id.tv_send_verf, "field 'mTvSend'", TextView.class);
        view2131231171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // The back icon and submit button must be present in the layout but have no fields.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        view2131230865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
        view2131230780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrialActivity target = this.target;
        // A second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtMobile = null;
        target.mEtVerf = null;
        target.mTvSend = null;

        // Each of the three listeners holds the activity, so each is detached here.
        view2131231171.setOnClickListener(null);
        view2131231171 = null;
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
        view2131230780.setOnClickListener(null);
        view2131230780 = null;
    }
}
