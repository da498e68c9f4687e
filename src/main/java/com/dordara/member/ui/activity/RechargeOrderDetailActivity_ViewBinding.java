/*
 * Connects RechargeOrderDetailActivity to its layout. The constructor finds fifteen required views
 * under a root, assigns them to the activity's fields and sends clicks on the back and print views
 * to onViewClicked. unbind undoes each of these steps and throws if it is called a second time.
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

public class RechargeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a repeated unbind is recognised.
   */
  private RechargeOrderDetailActivity target;

  /**
   * Kept so unbind can remove the two click listeners after the activity's own fields for these
   * views have already been set to null.
   */
  private View ivBackView;

  private View btnPrintOrderView;

  @UiThread
  public RechargeOrderDetailActivity_ViewBinding(RechargeOrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be inflated
    // with every required id present.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeOrderDetailActivity_ViewBinding(final RechargeOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The back and print views are found first and then cast, so one View object gets both the
    // field and a listener; a missing id or a view of another class stops binding with an error
    // that names the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both listeners call the same onViewClicked, which switches on the view id; debouncing
    // collapses taps that arrive before the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderRechargeStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_recharge_status, "field 'tvOrderRechargeStatus'", TextView.class);
    target.tvOrderGiveAmt = Utils.findRequiredViewAsType(source, R.id.tv_order_give_amt, "field 'tvOrderGiveAmt'", TextView.class);
    target.tvOrderIntegralAmt = Utils.findRequiredViewAsType(source, R.id.tv_order_integral_amt, "field 'tvOrderIntegralAmt'", TextView.class);
    target.tvOrderRechargeAmt = Utils.findRequiredViewAsType(source, R.id.tv_order_recharge_amt, "field 'tvOrderRechargeAmt'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_print_order, "field 'btnPrintOrder' and method 'onViewClicked'");
    target.btnPrintOrder = Utils.castView(view, R.id.btn_print_order, "field 'btnPrintOrder'", Button.class);
    btnPrintOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddIntegral = Utils.findRequiredViewAsType(source, R.id.tv_add_integral, "field 'tvAddIntegral'", TextView.class);
    target.tvOrderRechargeType = Utils.findRequiredViewAsType(source, R.id.tv_order_recharge_type, "field 'tvOrderRechargeType'", TextView.class);
    target.rlOrderGiveAmt = Utils.findRequiredViewAsType(source, R.id.rl_order_give_amt, "field 'rlOrderGiveAmt'", RelativeLayout.class);
    target.rlOrderIntegralAmt = Utils.findRequiredViewAsType(source, R.id.rl_order_integral_amt, "field 'rlOrderIntegralAmt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching any fields makes a second unbind fail at the null check
    // above.
    this.target = null;

    target.ivBack = null;
    target.tvOrderRechargeStatus = null;
    target.tvOrderGiveAmt = null;
    target.tvOrderIntegralAmt = null;
    target.tvOrderRechargeAmt = null;
    target.tvMemberName = null;
    target.tvOrderNo = null;
    target.tvStoreName = null;
    target.tvDeviceCode = null;
    target.tvOperatorName = null;
    target.btnPrintOrder = null;
    target.tvAddIntegral = null;
    target.tvOrderRechargeType = null;
    target.rlOrderGiveAmt = null;
    target.rlOrderIntegralAmt = null;

    // The listeners are detached because each one captures the activity and would keep it
    // reachable from the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnPrintOrderView.setOnClickListener(null);
    btnPrintOrderView = null;
  }
}
