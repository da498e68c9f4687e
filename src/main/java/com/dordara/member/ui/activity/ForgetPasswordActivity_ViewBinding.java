/*
 * Assigns ForgetPasswordActivity's annotated view fields from a root view and routes taps on the
 * send-code text, submit button and back icon to onViewClicked. The constructor does all lookups;
 * unbind clears the fields and listeners and may run only once.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * These view fields are kept only so unbind can remove the listeners from the same views.
   */
  private View view2131231171;

  private View view2131230780;

  private View view2131230865;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or of another type, so a layout that
    // drops one of these ids fails at binding time rather than later.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etVerf = Utils.findRequiredViewAsType(source, R.id.et_verf, "field 'etVerf'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_verf, "field 'tvSendVerf' and method 'onViewClicked'");
    target.tvSendVerf = Utils.castView(view, R.id.tv_send_verf, "field 'tvSendVerf'", TextView.class);
    view2131231171 = view;
    // The debouncing listener drops a tap that arrives before the main thread has handled the
    // previous click, limiting duplicate code or reset requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etVerf = null;
    target.tvSendVerf = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.btnSubmit = null;

    // Removing the listeners drops their captured references to the activity.
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
  }
}
