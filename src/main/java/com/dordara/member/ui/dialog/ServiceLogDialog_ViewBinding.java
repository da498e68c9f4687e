/*
 * Binds ServiceLogDialog's views for ButterKnife. The constructor finds the spinner and the edit
 * field in the source view, assigns them to the dialog's fields, and sends clicks on both buttons
 * to onViewClicked. unbind reverses this: it clears the fields, detaches the click listeners, and
 * can run only once.
 */
package com.dordara.member.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class ServiceLogDialog_ViewBinding implements Unbinder {
  private ServiceLogDialog target;

  /**
   * The two button references are kept only so that unbind can detach their listeners.
   */
  private View view2131230771;

  private View view2131230779;

  @UiThread
  public ServiceLogDialog_ViewBinding(final ServiceLogDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup is given a description of the field or method it serves, which is used
    // to report a failed lookup.
    target.spServiceLogType = Utils.findRequiredViewAsType(source, R.id.sp_service_log_type, "field 'spServiceLogType'", Spinner.class);
    target.etServiceLogContent = Utils.findRequiredViewAsType(source, R.id.et_service_log_content, "field 'etServiceLogContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131230771 = view;
    // The debouncing listener ignores a click that arrives right after another one, which keeps a
    // double tap from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceLogDialog target = this.target;
    // A second call finds target already null and throws, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spServiceLogType = null;
    target.etServiceLogContent = null;

    // Detaching the listeners stops the buttons from keeping the dialog reachable after it is
    // unbound.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
  }
}
