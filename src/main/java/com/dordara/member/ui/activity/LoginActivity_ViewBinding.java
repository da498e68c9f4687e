/*
 * Looks up LoginActivity's three input views and stores them in its fields. Clicks on four views
 * are routed to LoginActivity.onClick, and those four views are kept so unbind can detach their
 * listeners. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any given root. unbind clears the target first, so a second call
 * throws IllegalStateException.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230773;

  private View view2131231103;

  private View view2131230899;

  private View view2131231155;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description names the field in that error.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mCbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'mCbRemember'", CheckBox.class);
    // The local view is reused for each click target, and each target is also kept in its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131230773 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs, so a double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trial, "method 'onClick'");
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran. This makes unbinding a one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.mEtAccount = null;
    target.mEtPassword = null;
    target.mCbRemember = null;

    // Removing the listeners breaks the path from each view to the target through the anonymous
    // listener classes.
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
  }
}
