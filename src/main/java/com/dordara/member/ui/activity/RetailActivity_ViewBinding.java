/*
 * Connects RetailActivity to its layout. The two-argument constructor looks up each required view
 * under the given root and writes it into the activity's fields. It also wires five clickable
 * views to the activity's OnClick through debouncing listeners. unbind reverses all of this and
 * clears the target, so a second unbind throws. The one-argument form uses the window's decor view
 * as the root.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.dordara.member.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class RetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private RetailActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131230865;

  private View view2131230876;

  private View view2131230896;

  private View view2131230970;

  private View view2131231180;

  @UiThread
  public RetailActivity_ViewBinding(RetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailActivity_ViewBinding(final RetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type, so a layout lacking one of these views fails at bind time.
    target.vTab = Utils.findRequiredViewAsType(source, R.id.v_tab, "field 'vTab'", VerticalTabLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvGoodsCountIcon = Utils.findRequiredViewAsType(source, R.id.tv_goods_count_icon, "field 'mTvGoodsCountIcon'", TextView.class);
    target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mTvGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131230865 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to OnClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'OnClick'");
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'OnClick'");
    view2131230896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_cart, "method 'OnClick'");
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_order, "method 'OnClick'");
    view2131231180 = view;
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
    RetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above turns a repeated call into an
    // IllegalStateException.
    this.target = null;

    target.vTab = null;
    target.bottomSheetLayout = null;
    target.mEtSearch = null;
    target.mTvTotalPrice = null;
    target.mTvGoodsCountIcon = null;
    target.mTvGoodsCount = null;

    // Removing the listeners leaves the views with no reference to the activity after unbind.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
  }
}
