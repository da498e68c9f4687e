/*
 * Shows one member's profile, balances and card state, fetched by the presenter for the mb_id in
 * the launching bundle, and offers actions on that member. The data is requested again in three
 * cases: on every onResume, after a card bind or reissue succeeds, and when a String event on the
 * default EventBus reports payment or recharge success. getMbInfoSuccess fills the views and
 * caches mobile, mbName, cardNoExt and cardStatus, which later clicks pass to other screens.
 * Entity-card handling opens ReadCardActivity for a result, and onActivityResult forwards the card
 * number read there to the presenter.
 */
package com.dordara.member.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.model.bean.MbInfoBean;
import com.dordara.member.presenter.MemberDetailPresenter;
import com.dordara.member.presenter.contract.MemberDetailContract;
import com.dordara.member.ui.widget.CircleImageView;
import com.dordara.member.utils.ConversionUtil;
import com.dordara.member.utils.GlideUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberDetailActivity extends MvpActivity<MemberDetailPresenter> implements MemberDetailContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_ecard_id)
    TextView tvEcardId;
    @BindView(R.id.tv_member_grade)
    TextView tvMemberGrade;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.iv_portrait)
    CircleImageView mIvPortrait;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.tv_last_trade_time)
    TextView mTvLastTradeTime;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_addr)
    TextView mTvAddr;
    @BindView(R.id.tv_register_time)
    TextView mTvRegisterTime;
    @BindView(R.id.tv_resource_sale)
    TextView mTvResourceSale;
    @BindView(R.id.tv_resource_way)
    TextView mTvResourceWay;
    @BindView(R.id.tv_referee)
    TextView mTvReferee;
    @BindView(R.id.tv_resource_company)
    TextView mTvResourceCompany;
    @BindView(R.id.tv_consume_num)
    TextView mTvConsumeNum;
    @BindView(R.id.tv_consume_all)
    TextView mTvConsumeAll;
    @BindView(R.id.tv_recharge_all)
    TextView mTvRechargeAll;
    @BindView(R.id.tv_consume_avg)
    TextView mTvConsumeAvg;
    @BindView(R.id.tv_consume_avg_by_day)
    TextView mTvConsumeAvgByDay;
    @BindView(R.id.tv_coupon_num)
    TextView mTvCouponNum;
    @BindView(R.id.rl_send_message)
    RelativeLayout rlSendMessage;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_log)
    RelativeLayout rlLog;
    @BindView(R.id.ll_entity_card)
    LinearLayout llEntityCard;
    @BindView(R.id.tv_entity_card)
    TextView tvEntityCard;
    @BindView(R.id.iv_entity_card)
    ImageView ivEntityCard;
    @BindView(R.id.iv_update_mb_card_info)
    ImageView ivUpdateMbCardInfo;
    @BindView(R.id.tv_card_status)
    TextView tvCardStatus;
    /**
     * mbId comes from initData. mbName, mobile, cardNoExt and cardStatus are set only by
     * getMbInfoSuccess. Until the first response arrives they stay null or 0, and clicks forward
     * those values.
     */
    String mbId;
    String mbName;
    private String mobile;
    private String cardNoExt;
    private int cardStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Every presenter call in this class uses this id.
        mbId = getPrevIntentBundle().getString("mb_id");
        // Registering lets refreshInfo receive events. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected MemberDetailPresenter createPresenter() {
        return new MemberDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first. Returning from the update, SMS, coupon or
        // card-info screens therefore shows fresh data.
        mvpPresenter.getMbInfo(mbId);
    }

    @OnClick({R.id.iv_back, R.id.btn_delete, R.id.btn_update, R.id.rl_send_message, R.id.rl_coupon, R.id.ll_entity_card, R.id.rl_recharge, R.id.rl_collect, R.id.rl_log, R.id.iv_update_mb_card_info})
    public void OnClick(View view) {
        // A fresh bundle is built for each click, and only the chosen case fills it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.btn_delete:
                mvpPresenter.deleteMb(mbId);
                break;
            case R.id.btn_update:
                bundle.clear();
                bundle.putString("mb_id", mbId);
                openActivity(CreateMemberActivity.class, bundle);
                break;
            case R.id.rl_send_message:
                bundle.clear();
                bundle.putString("mb_id", mbId);
                bundle.putString("mb_name", mbName);
                openActivity(SmsActivity.class, bundle);
                break;
            case R.id.rl_recharge:
                bundle.clear();
                bundle.putString("mobile", mobile);
                openActivity(RechargeActivity.class, bundle);
                break;
            case R.id.rl_collect:
                bundle.clear();
                bundle.putString("mobile", mobile);
                openActivity(CollectActivity.class, bundle);
                break;
            case R.id.rl_coupon:
                bundle.clear();
                bundle.putString("mb_id", mbId);
                bundle.putString("mb_name", mbName);
                openActivity(SendCouponActivity.class, bundle);
                break;
            case R.id.rl_log:
                bundle.clear();
                bundle.putString("mb_id", mbId);
                openActivity(ServiceLogActivity.class, bundle);
                break;
            case R.id.ll_entity_card:
                // The card reader opens in only two states. Status 1 with no external card number
                // asks for a new bind (1009). Status 0 with an external card number asks for a
                // reissue (1008). For example, status 1 with a card already bound does nothing.
                Log.d("member_readcard", "绑定卡：" + cardStatus + "---" + !TextUtils.isEmpty(cardNoExt));
                // 1009: bind a new entity card, 1008: reissue the card
                if (cardStatus == 1 && TextUtils.isEmpty(cardNoExt)) {
                    openActivityForResult(ReadCardActivity.class, 1009);
                }
                if (cardStatus == 0 && !TextUtils.isEmpty(cardNoExt)) {
                    openActivityForResult(ReadCardActivity.class, 1008);
                }
                break;
            case R.id.iv_update_mb_card_info:
                bundle.clear();
                bundle.putString("mb_id", mbId);
                // The card-info screen gets the cached status as an int. It is 0 if no info has
                // loaded yet.
                bundle.putInt("card_status", cardStatus);
                openActivity(UpdateCardInfoActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("member_readcard", "绑定卡：" + requestCode + "---" + resultCode);
        // Only result code 1005 is handled, and only then is card_no read from data. Any other
        // result, such as a cancel, is ignored. The request code chooses between reissue (1008)
        // and new bind (1009).
        if (resultCode == 1005) {
            String cardNo = data.getStringExtra("card_no");
            if (requestCode == 1008) {
                Log.d("member_readcard", "补办卡：" + cardNo);
                mvpPresenter.againBindCardDataByCardNo(mbId, cardNo);
            } else if (requestCode == 1009) {
                Log.d("member_readcard", "绑定卡：" + cardNo);
                mvpPresenter.bindCardDataByCardNo(mbId, cardNo);
            }
        }
    }

    @Override
    public void getMbInfoSuccess(MbInfoBean mbInfo) {
        // cardNoExt and cardStatus are cached here because the entity-card click reads them to
        // decide which request code to use.
        cardNoExt = mbInfo.getCard_no_ext();
        mobile = mbInfo.getMobile();
        GlideUtil.loadImage(this, mbInfo.getPortrait(), mIvPortrait);
        mTvName.setText(mbInfo.getMb_name());
        mbName = mbInfo.getMb_name();
        mTvMobile.setText(mbInfo.getMobile());
        tvEcardId.setText(mbInfo.getCard_no());
        tvMemberGrade.setText(mbInfo.getCard_rank_name());
        // The deposit string is parsed with Integer.valueOf and passed to
        // ConversionUtil.changeF2Y, and the result is shown after a ￥ sign. The same pattern is
        // used for the recharge and consume totals below.
        mTvDeposit.setText("￥" + ConversionUtil.changeF2Y(Integer.valueOf(mbInfo.getDeposit())));
        mTvPoint.setText("" + mbInfo.getPoint());
        mTvLastTradeTime.setText(mbInfo.getLast_trade_time());
        mTvEmail.setText(mbInfo.getEmail());
        mTvBirthday.setText(mbInfo.getBirthday());
        mTvAddr.setText(mbInfo.getAddress());
        mTvRegisterTime.setText(mbInfo.getReg_date());
        mTvResourceWay.setText(mbInfo.getReg_from());
        mTvReferee.setText(mbInfo.getParent_mb_name());
        mTvResourceCompany.setText(mbInfo.getStore_name());
        cardStatus = mbInfo.getCard_status();
        // This label depends only on whether the external card number is empty. It does not depend
        // on cardStatus.
        if (TextUtils.isEmpty(mbInfo.getCard_no_ext())) {
            tvEntityCard.setText("未绑定实体卡");
        } else {
            tvEntityCard.setText("已绑定实体卡");
        }
        // Only statuses 1 and 0 set this text. Any other value leaves whatever text the view
        // already had.
        if (cardStatus == 1) {
            tvCardStatus.setText("正常");
        } else if (cardStatus == 0) {
            tvCardStatus.setText("禁用");
        }
        // The count is compared as the string "0". For example, "0" shows "暂无", while "3" shows
        // "3张".
        if ("0".equals(mbInfo.getCoupon_count())) {
            mTvCouponNum.setText("暂无");
        } else {
            mTvCouponNum.setText(mbInfo.getCoupon_count() + "张");
        }
        mTvRechargeAll.setText("￥" + ConversionUtil.changeF2Y(Integer.valueOf(mbInfo.getRecharge_amt())));
        mTvConsumeAll.setText("￥" + ConversionUtil.changeF2Y(Integer.valueOf(mbInfo.getTotal_consume_amt())));
        mTvConsumeNum.setText(mbInfo.getTotal_consume_count() + "次");
    }

    @Override
    public void deleteMbSuccess() {
        // Once the member is deleted, this screen closes.
        defFinish();
    }

    @Override
    public void bindCardDataByCardNoSuccess() {
        // Refetching updates the cached cardNoExt and cardStatus, so the entity-card label and the
        // next card click match the new binding.
        mvpPresenter.getMbInfo(mbId);
    }

    @Override
    public void againBindCardDataByCardNoSucess() {
        mvpPresenter.getMbInfo(mbId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and receives every String posted on the default bus while this
     * screen is registered. Only the payment-success and recharge-success messages trigger a
     * reload; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshInfo(String result) {
        if (result.equals("支付成功")) {
            mvpPresenter.getMbInfo(mbId);
        } else if (result.equals("充值成功")) {
            mvpPresenter.getMbInfo(mbId);
        }
    }

}
