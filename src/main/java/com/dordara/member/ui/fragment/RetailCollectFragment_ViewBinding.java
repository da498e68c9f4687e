/*
 * Connects RetailCollectFragment to the view tree it is given. The constructor writes 24 required
 * views into the fragment's fields and attaches debounced listeners to ten clickable views, all of
 * which forward to the fragment's onClick. unbind nulls those fields, detaches those listeners and
 * drops the fragment, and it can run only once. Only the two-argument constructor exists, so the
 * caller supplies a root view that must already contain every id looked up here.
 */
package com.dordara.member.ui.fragment;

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

public class RetailCollectFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null here as a sign it has already
     * run and rejects the second call.
     */
    private RetailCollectFragment target;

    /**
     * References to the ten views that received listeners. Seven of them have no fragment field,
     * so these are the only handles unbind has on them.
     */
    private View ivBackView;
    private View llScanView;
    private View llCardView;
    private View rlWxPayView;
    private View rlAliPayView;
    private View rlBankPayView;
    private View rlCashPayView;
    private View btnSubmitView;
    private View ivSearchView;
    private View tvCouponDepositView;

    /**
     * Throws if any id is missing from source or a view has an unexpected type, naming the field
     * or method from the description string; the layout and the fragment fields must change
     * together.
     */
    @UiThread
    public RetailCollectFragment_ViewBinding(final RetailCollectFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view, so it can be stored, cast where a
        // field needs it, and given a listener.
        View view;
        // Display-only views: stored in fields and type-checked by the cast, with no listeners
        // attached.
        target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
        target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
        target.mTvDepositPay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_pay, "field 'mTvDepositPay'", TextView.class);
        target.mRlDepositPay = Utils.findRequiredViewAsType(source, R.id.rl_deposit_pay, "field 'mRlDepositPay'", RelativeLayout.class);
        target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
        target.mTvMbSale = Utils.findRequiredViewAsType(source, R.id.tv_mb_sale, "field 'mTvMbSale'", TextView.class);
        target.mTvLevelDisCount = Utils.findRequiredViewAsType(source, R.id.tv_level_discount, "field 'mTvLevelDisCount'", TextView.class);
        target.mTvSaleAmt = Utils.findRequiredViewAsType(source, R.id.tv_sale_amt, "field 'mTvSaleAmt'", TextView.class);
        target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
        target.mEtSale = Utils.findRequiredViewAsType(source, R.id.et_sale, "field 'mEtSale'", EditText.class);
        target.mTvMbLevel = Utils.findRequiredViewAsType(source, R.id.tv_mb_level, "field 'mTvMbLevel'", TextView.class);
        // Both switches are bound as SwitchCompat; a layout with a platform Switch here would fail
        // the type check when binding.
        target.mScLevelDiscount = Utils.findRequiredViewAsType(source, R.id.sc_level_discount, "field 'mScLevelDiscount'", SwitchCompat.class);
        target.mScDepositPay = Utils.findRequiredViewAsType(source, R.id.sc_deposit_pay, "field 'mScDepositPay'", SwitchCompat.class);
        target.mLlPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'mLlPayWay'", LinearLayout.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvPortrait'", CircleImageView.class);
        target.mRlMbInfo = Utils.findRequiredViewAsType(source, R.id.rl_mb_info, "field 'mRlMbInfo'", RelativeLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRlSearchMb = Utils.findRequiredViewAsType(source, R.id.rl_search_mb, "field 'mRlSearchMb'", RelativeLayout.class);
        target.mLlMbSale = Utils.findRequiredViewAsType(source, R.id.ll_mb_sale, "field 'mLlMbSale'", LinearLayout.class);
        // Back is both a field and a click source. Lookup and cast are split so the same view can
        // also be kept in ivBackView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views registered only for clicks use a method-only description and are never written
        // into the fragment, so the fragment reaches them only through the view passed to onClick.
        view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onClick'");
        llScanView = view;
        // The debounced listener drops taps that follow the first one before the main thread moves
        // on, so a double tap on a payment row or submit does not reach onClick twice.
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
        // The four payment rows are wired the same way. onClick receives the tapped row and has to
        // tell them apart from that view.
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
        // Unlike the payment rows, submit is stored as mBtnSubmit as well as wired, so the
        // fragment can reach the button outside a click.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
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
        // The coupon and deposit text is the last clickable view. It is both a field and a
        // listener source, so unbind handles it in both of its halves.
        view = Utils.findRequiredView(source, R.id.tv_coupon_deposit, "field 'mTvCouponDeposit' and method 'onClick'");
        target.mTvCouponDeposit = Utils.castView(view, R.id.tv_coupon_deposit, "field 'mTvCouponDeposit'", TextView.class);
        tvCouponDepositView = view;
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
        RetailCollectFragment target = this.target;
        // A second call throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 24 fields the constructor set, in a different order; a new field has to be
        // added to both lists.
        target.mTvDeposit = null;
        target.mTvPoint = null;
        target.mTvCouponDeposit = null;
        target.mTvDepositPay = null;
        target.mRlDepositPay = null;
        target.mTvOrderPrice = null;
        target.mTvMbSale = null;
        target.mTvLevelDisCount = null;
        target.mTvSaleAmt = null;
        target.mTvRealPay = null;
        target.mEtSale = null;
        target.mTvMbLevel = null;
        target.mScLevelDiscount = null;
        target.mBtnSubmit = null;
        target.mScDepositPay = null;
        target.mLlPayWay = null;
        target.mTvMobile = null;
        target.mTvName = null;
        target.mIvPortrait = null;
        target.mRlMbInfo = null;
        target.mIvBack = null;
        target.mEtSearch = null;
        target.mRlSearchMb = null;
        target.mLlMbSale = null;

        // Removing the listeners drops the closures that capture the fragment. For the seven views
        // without fields, these saved references are the only way to reach them.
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
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        // This removes the last listener; after it the binding keeps no reference to any view or
        // to the fragment.
        tvCouponDepositView.setOnClickListener(null);
        tvCouponDepositView = null;
    }
}
