/*
 * Binds the read-card screen's back ImageView to its ivBack field and routes its clicks, through a
 * debounced listener, to onViewClicked. unbind clears the field and the listener, and it may run
 * only once. Because the lookup uses findRequiredView, a layout without that id fails during
 * binding.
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

public class ReadCardActivity_ViewBinding implements Unbinder {
  private ReadCardActivity target;

  private View view2131230865;

  @UiThread
  public ReadCardActivity_ViewBinding(ReadCardActivity target) {
    // With no root given, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadCardActivity_ViewBinding(final ReadCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadCardActivity target = this.target;
    // This guard makes a repeated unbind throw, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    // The view is kept only so that its listener can be removed, so the activity is not held
    // through that listener.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
  }
}
