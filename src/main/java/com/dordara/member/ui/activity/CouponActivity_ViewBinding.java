/*
 * Binds CouponActivity's recycler view and empty-coupon text, and sends back-button taps to its
 * OnClick method. unbind clears both fields and the back button's listener, and can run only once.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View ivBackView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Looks up the views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_no_coupon, "field 'tvNoCoupon'", TextView.class);
    // iv_back has no field on the activity. ivBackView is the only reference kept to it, so its
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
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
    CouponActivity target = this.target;
    // A second unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoCoupon = null;

    // Removing the listener drops the captured activity reference held by the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
