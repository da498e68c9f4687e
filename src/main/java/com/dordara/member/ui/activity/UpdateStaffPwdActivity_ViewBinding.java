/*
 * Connects the three password fields by id and routes taps on the back view and update button to
 * onViewClicked. unbind clears the fields and both held listeners, and may run only once.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class UpdateStaffPwdActivity_ViewBinding implements Unbinder {
  private UpdateStaffPwdActivity target;

  /**
   * Both clickable views are kept only so unbind can remove their listeners; the edit fields have
   * no click handler and are not held.
   */
  private View view7f080091;

  private View view7f08003d;

  @UiThread
  public UpdateStaffPwdActivity_ViewBinding(UpdateStaffPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateStaffPwdActivity_ViewBinding(final UpdateStaffPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its description if the layout lacks the id or holds a view that is
    // not an EditText.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    view7f08003d = view;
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
    UpdateStaffPwdActivity target = this.target;
    // Calling unbind twice throws rather than touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;

    view7f080091.setOnClickListener(null);
    view7f080091 = null;
    view7f08003d.setOnClickListener(null);
    view7f08003d = null;
  }
}
