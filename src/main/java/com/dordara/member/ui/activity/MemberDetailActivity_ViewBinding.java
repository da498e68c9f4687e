/*
 * Connects MemberDetailActivity to its layout. The constructor finds each required view by id,
 * checks its type and writes it into the activity's fields, then attaches debounced click
 * listeners that all call the activity's single OnClick method. unbind reverses this, nulling
 * every field it set and detaching every listener it attached, so the activity and its views can
 * be released. Construction must come after the activity's layout is in place, and unbind may run
 * only once.
 */
package com.dordara.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordara.member.R;
import com.dordara.member.ui.widget.CircleImageView;

public class MemberDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled at the start of unbind; a null here is how unbind detects
     * that it has already run.
     */
    private MemberDetailActivity target;

    /**
     * Each of these ten views has a listener that captures the activity. Holding them here lets
     * unbind remove exactly those listeners even after the matching activity fields have been
     * nulled.
     */
    private View ivBackView;
    private View btnDeleteView;
    private View btnUpdateView;
    private View rlSendMessageView;
    private View rlCouponView;
    private View llEntityCardView;
    private View rlRechargeView;
    private View rlCollectView;
    private View rlLogView;
    private View ivUpdateMbCardInfoView;

    /**
     * Convenience form that binds against the window's decor view, so every lookup searches the
     * whole window. setContentView must already have run, or the lookups fail and construction
     * throws.
     */
    @UiThread
    public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main form: source is the root that every lookup searches. An id missing from it, or a view
     * of a type other than the field expects, makes construction throw, with the field named from
     * the description string. Layout and activity fields therefore have to change together.
     */
    @UiThread
    public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each of the ten clickable views, because each one needs
        // both a typed field and a listener.
        View view;
        // Display-only views come first: they are stored in fields, get no listeners, and only
        // have to exist with the right type.
        target.tvEcardId = Utils.findRequiredViewAsType(source, R.id.tv_ecard_id, "field 'tvEcardId'", TextView.class);
        target.tvMemberGrade = Utils.findRequiredViewAsType(source, R.id.tv_member_grade, "field 'tvMemberGrade'", TextView.class);
        target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvPortrait'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
        target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
        target.mTvLastTradeTime = Utils.findRequiredViewAsType(source, R.id.tv_last_trade_time, "field 'mTvLastTradeTime'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
        target.mTvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'mTvRegisterTime'", TextView.class);
        target.mTvResourceSale = Utils.findRequiredViewAsType(source, R.id.tv_resource_sale, "field 'mTvResourceSale'", TextView.class);
        target.mTvResourceWay = Utils.findRequiredViewAsType(source, R.id.tv_resource_way, "field 'mTvResourceWay'", TextView.class);
        target.mTvReferee = Utils.findRequiredViewAsType(source, R.id.tv_referee, "field 'mTvReferee'", TextView.class);
        target.mTvResourceCompany = Utils.findRequiredViewAsType(source, R.id.tv_resource_company, "field 'mTvResourceCompany'", TextView.class);
        target.mTvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'mTvConsumeNum'", TextView.class);
        target.mTvConsumeAll = Utils.findRequiredViewAsType(source, R.id.tv_consume_all, "field 'mTvConsumeAll'", TextView.class);
        target.mTvRechargeAll = Utils.findRequiredViewAsType(source, R.id.tv_recharge_all, "field 'mTvRechargeAll'", TextView.class);
        target.mTvConsumeAvg = Utils.findRequiredViewAsType(source, R.id.tv_consume_avg, "field 'mTvConsumeAvg'", TextView.class);
        target.mTvConsumeAvgByDay = Utils.findRequiredViewAsType(source, R.id.tv_consume_avg_by_day, "field 'mTvConsumeAvgByDay'", TextView.class);
        target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'mTvCouponNum'", TextView.class);
        target.tvEntityCard = Utils.findRequiredViewAsType(source, R.id.tv_entity_card, "field 'tvEntityCard'", TextView.class);
        target.ivEntityCard = Utils.findRequiredViewAsType(source, R.id.iv_entity_card, "field 'ivEntityCard'", ImageView.class);
        target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tvCardStatus'", TextView.class);
        // For clickable views, lookup and cast are separate steps, so the same View object is both
        // written into the activity field and kept in ivBackView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener lets the first tap through and drops further taps until the
        // main thread has moved on, so a quick double tap on back or delete does not run OnClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same OnClick and passes the
                // clicked view, so that method has to tell the ten sources apart from the view it
                // receives. Renaming it or changing its parameter breaks all of them.
                target.OnClick(p0);
            }
        });
        // Delete and update follow the same pattern. The order of these blocks does not matter,
        // because each block finds its view on its own.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'OnClick'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'OnClick'");
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
        btnUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_send_message, "field 'rlSendMessage' and method 'OnClick'");
        target.rlSendMessage = Utils.castView(view, R.id.rl_send_message, "field 'rlSendMessage'", RelativeLayout.class);
        rlSendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'OnClick'");
        target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        rlCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The entity-card row is a LinearLayout, unlike the RelativeLayout rows around it;
        // castView checks that type when binding.
        view = Utils.findRequiredView(source, R.id.ll_entity_card, "field 'llEntityCard' and method 'OnClick'");
        target.llEntityCard = Utils.castView(view, R.id.ll_entity_card, "field 'llEntityCard'", LinearLayout.class);
        llEntityCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge' and method 'OnClick'");
        target.rlRecharge = Utils.castView(view, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
        rlRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'OnClick'");
        target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        rlCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_log, "field 'rlLog' and method 'OnClick'");
        target.rlLog = Utils.castView(view, R.id.rl_log, "field 'rlLog'", RelativeLayout.class);
        rlLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // This is the last of the ten clickable views. Adding another means a new holder field, a
        // block here, and matching lines in both halves of unbind.
        view = Utils.findRequiredView(source, R.id.iv_update_mb_card_info, "field 'ivUpdateMbCardInfo' and method 'OnClick'");
        target.ivUpdateMbCardInfo = Utils.castView(view, R.id.iv_update_mb_card_info, "field 'ivUpdateMbCardInfo'", ImageView.class);
        ivUpdateMbCardInfoView = view;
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
        MemberDetailActivity target = this.target;
        // A second call throws instead of clearing nothing, which makes a duplicated teardown call
        // visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling, so the binding no longer points at an activity it is
        // in the middle of releasing.
        this.target = null;

        // All 35 activity fields set in the constructor are nulled here, in a different order.
        // Code that reads them after unbind sees null.
        target.ivBack = null;
        target.tvEcardId = null;
        target.tvMemberGrade = null;
        target.btnDelete = null;
        target.btnUpdate = null;
        target.mIvPortrait = null;
        target.mTvName = null;
        target.mTvMobile = null;
        target.mTvDeposit = null;
        target.mTvPoint = null;
        target.mTvLastTradeTime = null;
        target.mTvEmail = null;
        target.mTvBirthday = null;
        target.mTvAddr = null;
        target.mTvRegisterTime = null;
        target.mTvResourceSale = null;
        target.mTvResourceWay = null;
        target.mTvReferee = null;
        target.mTvResourceCompany = null;
        target.mTvConsumeNum = null;
        target.mTvConsumeAll = null;
        target.mTvRechargeAll = null;
        target.mTvConsumeAvg = null;
        target.mTvConsumeAvgByDay = null;
        target.mTvCouponNum = null;
        target.rlSendMessage = null;
        target.rlRecharge = null;
        target.rlCollect = null;
        target.rlCoupon = null;
        target.rlLog = null;
        target.llEntityCard = null;
        target.tvEntityCard = null;
        target.ivEntityCard = null;
        target.ivUpdateMbCardInfo = null;
        target.tvCardStatus = null;

        // Removing the listeners drops the closures that capture the activity. The saved view
        // references are then nulled, so this binding holds nothing afterwards.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
        rlSendMessageView.setOnClickListener(null);
        rlSendMessageView = null;
        rlCouponView.setOnClickListener(null);
        rlCouponView = null;
        llEntityCardView.setOnClickListener(null);
        llEntityCardView = null;
        rlRechargeView.setOnClickListener(null);
        rlRechargeView = null;
        rlCollectView.setOnClickListener(null);
        rlCollectView = null;
        rlLogView.setOnClickListener(null);
        rlLogView = null;
        ivUpdateMbCardInfoView.setOnClickListener(null);
        ivUpdateMbCardInfoView = null;
    }
}
