/*
 * Assigns FreeOrderDetailActivity's fourteen annotated view fields from a root view and sends taps
 * on the back icon, print button and revoke button to onViewClicked. unbind reverses this once: it
 * nulls every field and removes the three click listeners.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class FreeOrderDetailActivity_ViewBinding implements Unbinder {
  private FreeOrderDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners from the clickable views.
   */
  private View view2131230865;

  private View view2131230776;

  private View view2131230778;

  @UiThread
  public FreeOrderDetailActivity_ViewBinding(FreeOrderDetailActivity target) {
    // The default root is the window's decor view, so this constructor works only once the
    // activity's content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeOrderDetailActivity_ViewBinding(final FreeOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up as plain views first and then cast, so the same view serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230865 = view;
    // The debounced listener drops a tap that arrives before the main thread has handled the
    // previous click, which limits repeated print or revoke requests from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups throw when an id is absent or the view is not of the named class; the
    // message names the field, which points to the broken layout entry.
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.tvOrderPayAmt = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_amt, "field 'tvOrderPayAmt'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_print_order, "field 'btnPrintOrder' and method 'onViewClicked'");
    target.btnPrintOrder = Utils.castView(view, R.id.btn_print_order, "field 'btnPrintOrder'", Button.class);
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_revoke_order, "field 'btnRevokeOrder' and method 'onViewClicked'");
    target.btnRevokeOrder = Utils.castView(view, R.id.btn_revoke_order, "field 'btnRevokeOrder'", Button.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCouponItem = Utils.findRequiredViewAsType(source, R.id.rl_coupon_item, "field 'rlCouponItem'", RelativeLayout.class);
    target.tvOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_status, "field 'tvOrderPayStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeOrderDetailActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvOrderPayType = null;
    target.tvOrderPayAmt = null;
    target.tvMemberName = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvStoreName = null;
    target.tvDeviceCode = null;
    target.tvOperatorName = null;
    target.tvCouponNum = null;
    target.btnPrintOrder = null;
    target.btnRevokeOrder = null;
    target.rlCouponItem = null;
    target.tvOrderPayStatus = null;

    // Removing the listeners breaks the references to the activity that the anonymous listeners
    // hold.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
  }
}
