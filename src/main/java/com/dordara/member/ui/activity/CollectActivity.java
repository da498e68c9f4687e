/*
 * Runs a checkout screen for one member at a time. A member is found by a mobile number passed in
 * the bundle or typed into the search box, by a scanned code, or by a card number. The entered
 * amount then goes through the member's level discount rate, a chosen coupon and optional
 * stored-value use. refreshLayout recomputes every shown amount from these fields after each
 * change. Payment goes to CollectPresenter.pay by cash confirmation, by a scanned QR string for
 * two pay types, or by the submit button when nothing is left to pay. The member id lives in
 * PreferenceManager and is cleared after success and on destroy.
 */
package com.dordara.member.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.R;
import com.dordara.member.base.Constant;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.model.bean.SearchMbInfoBean;
import com.dordara.member.presenter.CollectPresenter;
import com.dordara.member.presenter.contract.CollectContract;
import com.dordara.member.ui.dialog.NoticeDialog;
import com.dordara.member.ui.dialog.PayPwdDialog;
import com.dordara.member.ui.widget.CircleImageView;
import com.dordara.member.utils.CommonUtil;
import com.dordara.member.utils.ConversionUtil;
import com.dordara.member.utils.EditTextUtils;
import com.dordara.member.utils.GlideUtil;
import com.dordara.member.utils.PreferenceManager;

import org.greenrobot.eventbus.EventBus;

public class CollectActivity extends MvpActivity<CollectPresenter> implements CollectContract.View {

    @BindView(R.id.rl_mb_info)
    RelativeLayout mRlMbInfo;
    @BindView(R.id.sc_level_discount)
    SwitchCompat mScLevelDiscount;
    @BindView(R.id.tv_level_discount)
    TextView mTvLevelDisCount;
    @BindView(R.id.sc_deposit_pay)
    SwitchCompat mScDepositPay;
    @BindView(R.id.tv_deposit_pay)
    TextView mTvDepositPay;
    @BindView(R.id.tv_sale_amt)
    TextView mTvSaleAmt;
    @BindView(R.id.tv_real_pay)
    TextView mTvRealPay;
    @BindView(R.id.ll_pay_way)
    LinearLayout mLlPayWay;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.rl_deposit_pay)
    RelativeLayout mRlDepositPay;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.et_amt)
    EditText mEtAmt;
    @BindView(R.id.tv_coupon_deposit)
    TextView mTvCouponDeposit;
    @BindView(R.id.iv_portrait)
    CircleImageView mIvPortrait;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mb_level)
    TextView mTvMbLevel;
    @BindView(R.id.rl_search_mb)
    RelativeLayout mRlSearchMb;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    private boolean isLevelDiscount = true;//默认使用等级折扣
    private boolean isDepositPay = false;//默认不使用储值支付

    /**
     * The entered amount as an integer from ConversionUtil.changeY2F. Every figure shown is
     * derived from it when refreshLayout runs.
     */
    private int amt = 0;//支付金额
    private int couponAmt = 0;//优惠券抵扣的金额
    private int levelDiscount = 0;//等级折扣
    private int deposit = 0;//储值金额
    /**
     * A percentage of the amount that the member pays: 100 means no level discount, and 90 takes
     * off 10 percent.
     */
    private int levelDiscountRate = 100;//等级折扣率
    private String couponId = "";//优惠券id
    /**
     * Null until a member is shown. The string "0" switches the coupon label to the no-coupon
     * text.
     */
    private String couponCount;//优惠券数目
    /**
     * Taken from the member lookup; when true, the submit button asks for a password before
     * paying.
     */
    private boolean usePwd;


    @Override
    protected void initView() {

        // Each switch only flips its flag and redraws; amounts are never stored, only recomputed.
        mScLevelDiscount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isLevelDiscount = isChecked;
                refreshLayout();
            }
        });

        mScDepositPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDepositPay = isChecked;
                refreshLayout();
                LogUtils.i("=====" + isDepositPay);
            }
        });

        mEtAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes amt on every edit. An empty field gives 0, which checkAmt later
                // rejects.
                if (s.toString().length() > 0) {
                    amt = Integer.parseInt(ConversionUtil.changeY2F(s.toString()));
                } else {
                    amt = 0;
                }
                refreshLayout();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Draws the layout once so it matches the default flags before any input or member lookup.
        refreshLayout();
    }

    @Override
    protected void initData() {
        // Only digits and a dot can be typed; the shared filter and watcher from EditTextUtils
        // further constrain the text.
        mEtAmt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        mEtAmt.setFilters(new InputFilter[]{EditTextUtils.inputFilter});
        mEtAmt.addTextChangedListener(EditTextUtils.getTextWatcher(mEtAmt));

        // Without a bundle from the previous screen, no member is looked up in advance.
        if (getPrevIntentBundle() == null) {
            return;
        }

        String mobile = getPrevIntentBundle().getString("mobile");

        // A mobile number in the bundle starts a lookup at once and shows the back icon.
        if (!TextUtils.isEmpty(mobile)) {
            mIvBack.setVisibility(View.VISIBLE);
            mvpPresenter.searchMbByMobile(mobile);
        }

    }

    /**
     * 刷新布局
     */
    private void refreshLayout() {

        // Whether a member is shown depends on the id stored in PreferenceManager, not on any
        // field of this activity.
        if (TextUtils.isEmpty(PreferenceManager.getMbId())) {
            mRlMbInfo.setVisibility(View.GONE);
            mRlSearchMb.setVisibility(View.VISIBLE);
        } else {
            mRlMbInfo.setVisibility(View.VISIBLE);
            mRlSearchMb.setVisibility(View.GONE);
        }

        if (isLevelDiscount) {
            mTvLevelDisCount.setVisibility(View.VISIBLE);
        } else {
            mTvLevelDisCount.setVisibility(View.GONE);
        }

        if (isDepositPay) {
            mTvDepositPay.setVisibility(View.VISIBLE);
        } else {
            mTvDepositPay.setVisibility(View.GONE);
        }

        // A coupon count of "0" takes precedence over any chosen coupon amount; otherwise a
        // positive amount is shown, and without one the user is prompted to choose.
        if ("0".equals(couponCount)) {
            mTvCouponDeposit.setText("暂无优惠劵");
            mTvCouponDeposit.setTextColor(getResources().getColor(R.color.textcolor3));
        } else if (getCouponDiscount() > 0) {
            mTvCouponDeposit.setText("￥" + ConversionUtil.changeF2Y(getCouponDiscount()));
            mTvCouponDeposit.setTextColor(getResources().getColor(R.color.textcolor4));
        } else {
            mTvCouponDeposit.setText("请选择优惠券");
            mTvCouponDeposit.setTextColor(getResources().getColor(R.color.textcolor3));
        }

        mTvLevelDisCount.setText("-￥" + ConversionUtil.changeF2Y(getLevelDiscount()));

        Log.d("liuwei_collect",deposit+"");

        mTvDepositPay.setText("￥" + ConversionUtil.changeF2Y(getDepositAmt()));

        mTvSaleAmt.setText("￥" + ConversionUtil.changeF2Y(getAllDiscount()));

        // When discounts and stored value cover the whole amount, the pay-way list is hidden and
        // the submit button shown, and a negative figure is displayed as 0.
        if (getRealAmt() <= 0) {
            mTvRealPay.setText("￥" + ConversionUtil.changeF2Y(0));
            mLlPayWay.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.VISIBLE);
        } else {
            mTvRealPay.setText("￥" + ConversionUtil.changeF2Y(getRealAmt()));
            mLlPayWay.setVisibility(View.VISIBLE);
            mBtnSubmit.setVisibility(View.GONE);
        }

        // The stored-value row appears only when the member has a positive balance.
        if (deposit > 0) {
            mRlDepositPay.setVisibility(View.VISIBLE);
        } else {
            mRlDepositPay.setVisibility(View.GONE);
        }

    }

    /**
     * 获取储值抵扣金额
     *
     * @return 获取储值抵扣金额
     */
    private int getDepositAmt() {

        // The amount left after discounts (0 when they exceed it), capped at the member's deposit.
        // Example: amt 10000 and rate 90 give a level discount of 1000; with coupon 500 this leaves
        // 8500. A deposit of 3000 gives 3000, and a deposit of 20000 gives 8500.
        int tempAmt = Math.max(0, amt - getLevelDiscount() - getCouponDiscount());

        if (tempAmt > deposit) {
            return deposit;
        }

        return tempAmt;
    }

    /**
     * 获取等级折扣金额
     *
     * @return 等级折扣金额
     */
    private int getLevelDiscount() {
        // Integer division truncates: amt 999 at rate 95 gives 999*5/100 = 49.
        return amt * (100 - levelDiscountRate) / 100;
    }

    /**
     * 获取优惠券抵扣的金额
     *
     * @return 优惠券抵扣的金额
     */
    private int getCouponDiscount() {
        return couponAmt;
    }

    /**
     * 实付金额
     *
     * @return 实付金额
     */
    private int getRealAmt() {
        // With stored-value pay on, the member's whole balance is subtracted. Example: amt 10000,
        // rate 90, coupon 500 and deposit 3000 give 10000-3000-1000-500 = 5500; a deposit of 20000
        // gives -11500, shown as 0.
        if (isDepositPay) {
            return amt - deposit - getLevelDiscount() - getCouponDiscount();
        } else {
            return amt - getLevelDiscount() - getCouponDiscount();
        }
    }

    /**
     * 获取优惠总金额
     *
     * @return 优惠总金额
     */
    private int getAllDiscount() {
        return getLevelDiscount() + getCouponDiscount();
    }

    /**
     * 获取使用的储值金额
     *
     * @return 储值金额
     */
    private int getUseDeposit() {
        // Gives the same number as getDepositAmt, the amount left after discounts capped at the
        // balance; this is the value sent with every pay call.
        int tempAmt = Math.max(0, amt - getLevelDiscount() - getCouponDiscount());
        if (tempAmt < deposit) {
            return tempAmt;
        }
        return deposit;
    }

    /**
     * 获取输入框中的手机号
     */
    private String getMobile() {
        return mEtSearch.getText().toString();
    }

    private void clearStatus() {

        // The stored member id is cleared first, so the final refreshLayout shows the search row
        // again.
        PreferenceManager.clearMb();
        mEtSearch.setText("");
        // Clearing the amount field fires the amount watcher, which sets amt to 0 and redraws
        // before the resets below.
        mEtAmt.setText("");

        isLevelDiscount = true;
        isDepositPay = false;
        // The flags are set before the switches, so any listener fired by setChecked already sees
        // the reset values.
        mScLevelDiscount.setChecked(true);
        mScDepositPay.setChecked(false);

        amt = 0;
        couponAmt = 0;
        levelDiscount = 0;
        deposit = 0;
        levelDiscountRate = 100;
        couponId = "";

        refreshLayout();
    }

    /**
     * 打开优惠券列表
     */
    private void openCouponList() {
        if (TextUtils.isEmpty(PreferenceManager.getMbId())) {
            showShortToast("请先登录会员");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("mb_id", PreferenceManager.getMbId());
            // Opened with request code 1004; the chosen coupon's id and amount are read back under
            // code 1004 in onActivityResult.
            openActivityForResult(CouponActivity.class, bundle, 1004);
        }
    }

    /**
     * 弹窗确认现金收款，点击确定后支付
     */
    private void openCashPayDialog() {

        NoticeDialog dialog = NoticeDialog.getNoticeDialog("请确认收款" + ConversionUtil.changeF2Y(getRealAmt()) + "元");
        dialog.setOnNoticeDialogListener(new NoticeDialog.OnNoticeDialogListener() {
            @Override
            public void sure(String tag) {
                // Cash pay sends an empty QR string and password. The raw amt is passed, with the
                // coupon id, the stored-value flag and the stored-value amount sent separately.
                mvpPresenter.pay("",
                        PreferenceManager.getMbId(),
                        amt,
                        Constant.PAY_TYPE_CASH,
                        couponId,
                        isDepositPay ? 1 : 0,
                        getUseDeposit(),
                        "");
            }

            @Override
            public void cancel(String tag) {

            }
        });
        dialog.show(getFragmentManager(), "NoticeDialog");
    }

    /**
     * 检测金额
     *
     * @return true 非法金额 false 合法
     */
    private boolean checkAmt() {
        // Only a zero amount is rejected; a true result makes the caller return before any payment
        // step.
        if (amt == 0) {
            showShortToast("金额不能为0");
        }
        return amt == 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The member id lives in preferences, so it is cleared here to keep the next screen from
        // starting with this member.
        PreferenceManager.clearMb();
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.rl_cash_pay, R.id.ll_card,
            R.id.ll_scan, R.id.rl_ali_pay, R.id.rl_wx_pay, R.id.btn_submit,
            R.id.ll_coupon_deposit, R.id.rl_bank_pay})
    public void onClick(View view) {
        // One bundle is shared by all branches and cleared before each use.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_search:
                CommonUtil.hideKeyboard(this);
                mvpPresenter.searchMbByMobile(getMobile());
                break;
            case R.id.ll_card:
                openActivityForResult(ReadCardActivity.class, 1007);
                break;
            case R.id.ll_scan://会员卡扫码
                bundle.clear();
                // The scan type extra carries the same number as the request code, for both the
                // member-code scan and the two QR pay scans below.
                bundle.putInt("scan_type_code", 1001);
                openActivityForResult(ScanActivity.class, bundle, 1001);
                break;
            case R.id.ll_coupon_deposit:
                openCouponList();
                break;
            case R.id.rl_ali_pay:
                if (checkAmt()) return;
                bundle.clear();
                bundle.putInt("scan_type_code", 1003);
                openActivityForResult(ScanActivity.class, bundle, 1003);
                break;
            case R.id.rl_wx_pay:
                if (checkAmt()) return;
                bundle.clear();
                bundle.putInt("scan_type_code", 1002);
                openActivityForResult(ScanActivity.class, bundle, 1002);
                break;
            case R.id.rl_cash_pay:
                if (checkAmt()) return;
                openCashPayDialog();
                break;
            case R.id.btn_submit://无需付款
                // This path covers orders with nothing left to pay; members with usePwd set must
                // enter a password first.
                if (checkAmt()) return;
                if (usePwd) {
                    showPayPwdDialog();
                } else {
                    mvpPresenter.pay("",
                            PreferenceManager.getMbId(),
                            amt,
                            Constant.PAY_TYPE_CASH,
                            couponId,
                            isDepositPay ? 1 : 0,
                            getUseDeposit(), "");
                }
                break;
            case R.id.rl_bank_pay:
                showShortToast("需要开通银行卡功能请联系客服");
                break;
        }
    }

    private void showPayPwdDialog() {
        final PayPwdDialog dialog = new PayPwdDialog(this, R.style.dialog);
        dialog.setDialogClick(new PayPwdDialog.DialogClick() {
            @Override
            public void doConfirm(String pwd) {
                dialog.dismiss();
                mvpPresenter.pay("",
                        PreferenceManager.getMbId(),
                        amt,
                        Constant.PAY_TYPE_CASH,
                        couponId,
                        isDepositPay ? 1 : 0,
                        getUseDeposit(), pwd);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the result code: 1004 carries a coupon, 1003 and 1002 a scanned QR string
        // for two pay types, 1001 a scanned member code, and 1005 a card number.
        switch (resultCode) {
            case 1004:
                //解析优惠券活动id和最终优惠金额
                couponId = data.getStringExtra("coupon_id");
                couponAmt = data.getIntExtra("coupon_amt", 0);
                refreshLayout();
                break;

            case 1003:
                // The scanned string goes to pay as its first argument, where cash pay passes an
                // empty string.
                mvpPresenter.pay(data.getStringExtra("qr_result"),
                        PreferenceManager.getMbId(),
                        amt,
                        Constant.PAY_TYPE_ALI,
                        couponId,
                        isDepositPay ? 1 : 0,
                        getUseDeposit(), "");
                break;
            case 1002:
                mvpPresenter.pay(data.getStringExtra("qr_result"),
                        PreferenceManager.getMbId(),
                        amt,
                        Constant.PAY_TYPE_WX,
                        couponId,
                        isDepositPay ? 1 : 0,
                        getUseDeposit(), "");
                break;

            case 1001://会员卡扫码
                mvpPresenter.searchMbByEcardNo(data.getStringExtra("qr_result"));
                break;
            case 1005:
                String cardNo = data.getStringExtra("card_no");
                mvpPresenter.searchMbByCardNoExt(cardNo);
                break;
        }

    }

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void showMbInfo(SearchMbInfoBean searchInfoBean) {

        // Storing the id is what makes refreshLayout show the member block and lets openCouponList
        // proceed.
        PreferenceManager.setMbId(searchInfoBean.getMb_id());
        deposit = searchInfoBean.getDeposit();
        // The member's consume rate becomes the level discount percentage, so the next redraw
        // recomputes the discount.
        levelDiscountRate = searchInfoBean.getConsume_rate();
        usePwd = searchInfoBean.isUse_pwd();
        // A coupon belongs to the member it was chosen for.
        couponId = "";
        couponAmt = 0;

        GlideUtil.loadImage(this, searchInfoBean.getPortrait(), mIvPortrait);

        mTvName.setText(searchInfoBean.getMb_name());
        mTvMbLevel.setText(searchInfoBean.getCard_rank_name());
        mTvMobile.setText(searchInfoBean.getMobile());
        mTvDeposit.setText("￥" + ConversionUtil.changeF2Y(searchInfoBean.getDeposit()));

        // Set before the redraw so the coupon label reflects this member's count.
        couponCount = searchInfoBean.getCoupon_count();

        refreshLayout();
    }

    @Override
    public void paySuccess() {
        showShortToast("支付成功");

        // Posts a plain string on the default EventBus so any subscribers learn of the payment;
        // clearStatus then resets the screen for the next customer.
        EventBus.getDefault().post("支付成功");

        clearStatus();
    }
}
