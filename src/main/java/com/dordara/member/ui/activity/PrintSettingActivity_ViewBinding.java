/*
 * Connects the print-setting screen's views to the activity. The two RelativeLayout rows are
 * stored in the activity's fields, and clicks on them and on the back button all go through
 * debounced listeners to the activity's single OnClick method. The binding constructor must run
 * after the layout is inflated, because it looks up views inside the given root. unbind reverses
 * the setup by clearing the fields and listeners, and it can succeed only once.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class PrintSettingActivity_ViewBinding implements Unbinder {
  private PrintSettingActivity target;

  private View view2131230951;

  private View view2131230958;

  private View view2131230865;

  @UiThread
  public PrintSettingActivity_ViewBinding(PrintSettingActivity target) {
    // With no explicit root, the window's decor view is used, so the lookups cover the whole
    // inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintSettingActivity_ViewBinding(final PrintSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the member in that error message.
    view = Utils.findRequiredView(source, R.id.rl_net_print, "field 'rlNetPrint' and method 'OnClick'");
    target.rlNetPrint = Utils.castView(view, R.id.rl_net_print, "field 'rlNetPrint'", RelativeLayout.class);
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pos_print, "field 'rlPosPrint' and method 'OnClick'");
    target.rlPosPrint = Utils.castView(view, R.id.rl_pos_print, "field 'rlPosPrint'", RelativeLayout.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back button has no field in the activity, so only its view is kept here, so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSettingActivity target = this.target;
    // A second call to unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNetPrint = null;
    target.rlPosPrint = null;

    // The stored views exist only so that their listeners can be removed, which stops them from
    // holding the activity after unbinding.
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
  }
}
