/*
 * Looks up SendCouponActivity's four views by id and stores them in its package-visible fields;
 * unbind clears those fields again. The one-argument constructor searches from the window's decor
 * view, so the content view must already be set when it is called.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class SendCouponActivity_ViewBinding implements Unbinder {
  private SendCouponActivity target;

  @UiThread
  public SendCouponActivity_ViewBinding(SendCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCouponActivity_ViewBinding(SendCouponActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tlCoupon = Utils.findRequiredViewAsType(source, R.id.tl_coupon, "field 'tlCoupon'", TabLayout.class);
    target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCouponActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.tlCoupon = null;
    target.vpCoupon = null;
  }
}
