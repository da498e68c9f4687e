/*
 * Binds the views of the collect screen into CollectActivity fields and sends taps on ten views to
 * its single onClick handler. The constructor looks up each id under the source view and stores it
 * on the activity. For each clickable id it also keeps the view in a private field and sets a
 * debounced listener on it. unbind clears the activity's view fields and removes every listener
 * set here. It can run only once: a second call throws.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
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

public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here is how unbind detects that it has
   * already run.
   */
  private CollectActivity target;

  /**
   * Each View field in this group holds a click target only so that unbind can later remove its
   * listener. Where the activity also has a field for the same view, that field is cleared
   * separately.
   */
  private View ivBackView;

  private View btnSubmitView;

  private View llScanView;

  private View llCardView;

  private View rlWxPayView;

  private View rlAliPayView;

  private View rlBankPayView;

  private View rlCashPayView;

  private View ivSearchView;

  private View llCouponDepositView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target. It is fetched untyped first and then
    // cast, so the same view reference can be kept for unbind. The description string is used only
    // in the exception that ButterKnife throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // A DebouncingOnClickListener ignores a second tap that arrives before its pending reset runs.
    // A fast double tap therefore reaches onClick once, and onClick tells the views apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are display and input only. Each is found and type-checked in one call and gets
    // no listener, so they need no private field.
    target.mRlSearchMb = Utils.findRequiredViewAsType(source, R.id.rl_search_mb, "field 'mRlSearchMb'", RelativeLayout.class);
    target.mRlMbInfo = Utils.findRequiredViewAsType(source, R.id.rl_mb_info, "field 'mRlMbInfo'", RelativeLayout.class);
    target.mRlDepositPay = Utils.findRequiredViewAsType(source, R.id.rl_deposit_pay, "field 'mRlDepositPay'", RelativeLayout.class);
    target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvPortrait'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMbLevel = Utils.findRequiredViewAsType(source, R.id.tv_mb_level, "field 'mTvMbLevel'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mEtAmt = Utils.findRequiredViewAsType(source, R.id.et_amt, "field 'mEtAmt'", EditText.class);
    target.mTvCouponDeposit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_deposit, "field 'mTvCouponDeposit'", TextView.class);
    target.mTvLevelDisCount = Utils.findRequiredViewAsType(source, R.id.tv_level_discount, "field 'mTvLevelDisCount'", TextView.class);
    target.mTvDepositPay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_pay, "field 'mTvDepositPay'", TextView.class);
    target.mScLevelDiscount = Utils.findRequiredViewAsType(source, R.id.sc_level_discount, "field 'mScLevelDiscount'", SwitchCompat.class);
    target.mScDepositPay = Utils.findRequiredViewAsType(source, R.id.sc_deposit_pay, "field 'mScDepositPay'", SwitchCompat.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
    target.mTvSaleAmt = Utils.findRequiredViewAsType(source, R.id.tv_sale_amt, "field 'mTvSaleAmt'", TextView.class);
    target.mLlPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'mLlPayWay'", LinearLayout.class);
    // Submit follows the back-button pattern: it needs both a typed field on the activity and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are click targets only. The activity holds no field for them, so the
    // private field is the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onClick'");
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onClick'");
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four payment rows (wx, ali, bank, cash) share the one onClick handler and are told apart
    // there by view id.
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "method 'onClick'");
    rlWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'onClick'");
    rlAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_pay, "method 'onClick'");
    rlBankPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cash_pay, "method 'onClick'");
    rlCashPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_deposit, "method 'onClick'");
    llCouponDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // Calling unbind twice fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even an unbind that fails partway through still
    // counts as done.
    this.target = null;

    // After this the activity must not read any of these fields. Code that runs after unbind, such
    // as a late callback, would see null.
    target.mIvBack = null;
    target.mRlSearchMb = null;
    target.mRlMbInfo = null;
    target.mRlDepositPay = null;
    target.mIvPortrait = null;
    target.mTvName = null;
    target.mTvMbLevel = null;
    target.mTvMobile = null;
    target.mTvDeposit = null;
    target.mEtSearch = null;
    target.mEtAmt = null;
    target.mTvCouponDeposit = null;
    target.mTvLevelDisCount = null;
    target.mTvDepositPay = null;
    target.mScLevelDiscount = null;
    target.mScDepositPay = null;
    target.mTvRealPay = null;
    target.mTvSaleAmt = null;
    target.mLlPayWay = null;
    target.mBtnSubmit = null;

    // Each listener captures target, so removing it keeps a view that outlives the binding from
    // holding the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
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
    llCouponDepositView.setOnClickListener(null);
    llCouponDepositView = null;
  }
}
