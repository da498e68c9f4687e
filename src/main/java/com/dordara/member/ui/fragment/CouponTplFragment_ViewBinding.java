/*
 * Connects CouponTplFragment to its inflated layout. The constructor looks up the title text and
 * the recycler view by id and stores them in the fragment's fields. It also wires the add button
 * to onViewClicked through a listener that drops rapid repeat clicks. unbind undoes this once by
 * clearing the fields, the target and the button's listener.
 */
package com.dordara.member.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;

public class CouponTplFragment_ViewBinding implements Unbinder {
  private CouponTplFragment target;

  /**
   * Holds the add button so unbind can detach its listener.
   */
  private View view2131230769;

  @UiThread
  public CouponTplFragment_ViewBinding(final CouponTplFragment target, View source) {
    this.target = target;

    View view;
    target.tvAddCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_coupon_title, "field 'tvAddCouponTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Required lookups throw when the id is absent from the layout, and the error message names
    // the field or method being bound.
    view = Utils.findRequiredView(source, R.id.btn_add_coupon, "method 'onViewClicked'");
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponTplFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddCouponTitle = null;
    target.recyclerView = null;

    view2131230769.setOnClickListener(null);
    view2131230769 = null;
  }
}
