/*
 * Wires the recharge screen's layout into a RechargeActivity: the constructor looks up each
 * required view under a root view, stores most of them in the activity's fields and attaches click
 * listeners, and unbind reverses all of it. All ten clickable views forward to the same
 * target.OnClick(View), which receives the clicked view and so can tell them apart by id. The
 * binding keeps its own references to the clickable views so unbind can detach their listeners,
 * including for views the activity has no field for. unbind is meant to run once, after the
 * constructor.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;
import com.dordara.member.ui.widget.CircleImageView;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; setting it to null marks the binding as spent, and that is how a
   * second unbind is detected.
   */
  private RechargeActivity target;

  /**
   * Each of these View fields keeps one clickable view so unbind can clear its listener; the views
   * from ivBackView onward have no field in the activity, so this is their only reference here.
   */
  private View tvRechargeFreeView;

  private View tvRechargeDiscountView;

  private View ivBackView;

  private View llScanView;

  private View llCardView;

  private View rlWxPayView;

  private View rlAliPayView;

  private View rlBankPayView;

  private View rlCashPayView;

  private View ivSearchView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's inflated content; binding before the content view is set makes the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Views that only fill fields are found and cast in one step; views that also take clicks are
    // found first and then cast, so the same View object gets both the field and the listener.
    target.mRlRechargeFree = Utils.findRequiredViewAsType(source, R.id.rl_recharge_free, "field 'mRlRechargeFree'", RelativeLayout.class);
    target.mRlRechargeDiscount = Utils.findRequiredViewAsType(source, R.id.rl_recharge_discount, "field 'mRlRechargeDiscount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_free, "field 'mTvRechargeFree' and method 'OnClick'");
    target.mTvRechargeFree = Utils.castView(view, R.id.tv_recharge_free, "field 'mTvRechargeFree'", TextView.class);
    tvRechargeFreeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs again after the
    // first one, so a fast double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_discount, "field 'mTvRechargeDiscount' and method 'OnClick'");
    target.mTvRechargeDiscount = Utils.castView(view, R.id.tv_recharge_discount, "field 'mTvRechargeDiscount'", TextView.class);
    tvRechargeDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRlSearchMb = Utils.findRequiredViewAsType(source, R.id.rl_search_mb, "field 'mRlSearchMb'", RelativeLayout.class);
    target.mRlMbInfo = Utils.findRequiredViewAsType(source, R.id.rl_mb_info, "field 'mRlMbInfo'", RelativeLayout.class);
    target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvPortrait'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMbLevel = Utils.findRequiredViewAsType(source, R.id.tv_mb_level, "field 'mTvMbLevel'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mEtAmt = Utils.findRequiredViewAsType(source, R.id.et_amt, "field 'mEtAmt'", EditText.class);
    target.rlRechargeAll = Utils.findRequiredViewAsType(source, R.id.rl_recharge_all, "field 'rlRechargeAll'", RelativeLayout.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    target.ivShowRechargeQr = Utils.findRequiredViewAsType(source, R.id.iv_show_recharge_qr, "field 'ivShowRechargeQr'", ImageView.class);
    target.llShowTitleQr = Utils.findRequiredViewAsType(source, R.id.ll_show_title_qr, "field 'llShowTitleQr'", LinearLayout.class);
    // From here on the views are wanted only for their clicks, so they are stored only in this
    // binding and never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'OnClick'");
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'OnClick'");
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "method 'OnClick'");
    rlWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'OnClick'");
    rlAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_pay, "method 'OnClick'");
    rlBankPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cash_pay, "method 'OnClick'");
    rlCashPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'OnClick'");
    ivSearchView = view;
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
    // Copying target into a local and clearing the field before anything else makes a second call
    // throw rather than null the fields again.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected while the activity object lives
    // on; after this the activity must not touch them.
    target.mRlRechargeFree = null;
    target.mRlRechargeDiscount = null;
    target.mTvRechargeFree = null;
    target.mTvRechargeDiscount = null;
    target.mRlSearchMb = null;
    target.mRlMbInfo = null;
    target.mIvPortrait = null;
    target.mTvName = null;
    target.mTvMbLevel = null;
    target.mTvMobile = null;
    target.mTvDeposit = null;
    target.mEtSearch = null;
    target.mIvNoData = null;
    target.recyclerView = null;
    target.mEtAmt = null;
    target.rlRechargeAll = null;
    target.llPayWay = null;
    target.ivShowRechargeQr = null;
    target.llShowTitleQr = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity and would otherwise keep it reachable from the view.
    tvRechargeFreeView.setOnClickListener(null);
    tvRechargeFreeView = null;
    tvRechargeDiscountView.setOnClickListener(null);
    tvRechargeDiscountView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    rlWxPayView.setOnClickListener(null);
    rlWxPayView = null;
    rlAliPayView.setOnClickListener(null);
    rlAliPayView = null;
    rlBankPayView.setOnClickListener(null);
    rlBankPayView = null;
    rlCashPayView.setOnClickListener(null);
    rlCashPayView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
