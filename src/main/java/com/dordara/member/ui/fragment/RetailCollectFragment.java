/*
 * Drives a retail checkout screen. It takes the order amount, the member special-price amount and
 * the goods detail from the previous screen's bundle, and lets the cashier find a member by mobile
 * search, QR scan or card. It then works out the discounts and the amount still to pay. Every
 * switch change, discount edit, coupon pick or member lookup updates a field and then calls
 * refreshLayout, which recomputes all shown totals from those fields and from the member id held
 * in PreferenceManager. Payment goes through the presenter's pay method in one of three ways:
 * directly, after a confirmation dialog, or after a barcode scan whose result returns in
 * onActivityResult. paySuccess then resets the state and opens MainActivity.
 */
package com.dordara.member.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dordara.member.MainActivity;
import com.dordara.member.R;
import com.dordara.member.base.Constant;
import com.dordara.member.base.MvpFragment;
import com.dordara.member.model.bean.SearchMbInfoBean;
import com.dordara.member.presenter.RetailCollectPresenter;
import com.dordara.member.presenter.contract.RetailCollectContract;
import com.dordara.member.ui.activity.CouponActivity;
import com.dordara.member.ui.activity.ReadCardActivity;
import com.dordara.member.ui.activity.ScanActivity;
import com.dordara.member.ui.dialog.NoticeDialog;
import com.dordara.member.ui.widget.CircleImageView;
import com.dordara.member.utils.ConversionUtil;
import com.dordara.member.utils.GlideUtil;
import com.dordara.member.utils.PreferenceManager;

/**
 * desc   : 零售收银的fragment
 */

public class RetailCollectFragment extends MvpFragment<RetailCollectPresenter> implements RetailCollectContract.View {

    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.tv_coupon_deposit)
    TextView mTvCouponDeposit;
    @BindView(R.id.tv_deposit_pay)
    TextView mTvDepositPay;
    @BindView(R.id.rl_deposit_pay)
    RelativeLayout mRlDepositPay;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_mb_sale)
    TextView mTvMbSale;
    @BindView(R.id.tv_level_discount)
    TextView mTvLevelDisCount;
    @BindView(R.id.tv_sale_amt)
    TextView mTvSaleAmt;
    @BindView(R.id.tv_real_pay)
    TextView mTvRealPay;
    @BindView(R.id.et_sale)
    EditText mEtSale;
    @BindView(R.id.tv_mb_level)
    TextView mTvMbLevel;
    @BindView(R.id.sc_level_discount)
    SwitchCompat mScLevelDiscount;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.sc_deposit_pay)
    SwitchCompat mScDepositPay;
    @BindView(R.id.ll_pay_way)
    LinearLayout mLlPayWay;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_portrait)
    CircleImageView mIvPortrait;
    @BindView(R.id.rl_mb_info)
    RelativeLayout mRlMbInfo;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_search_mb)
    RelativeLayout mRlSearchMb;
    @BindView(R.id.ll_mb_sale)
    LinearLayout mLlMbSale;

    /**
     * Only refreshLayout reads this flag, to show or hide the level discount row.
     */
    private boolean isLevelDiscount = true;//是否使用会员等级折扣标识
    /**
     * getRealAmt reads this to subtract the balance, and it is sent to pay as 1 or 0.
     */
    private boolean isDepositPay = false;//是否使用储值标识
    /**
     * Set once from the "order_price" extra in initData; checkAmt blocks every payment button
     * while it is 0.
     */
    private int amt = 0;//零售码的收款金额
    /**
     * The text watcher keeps this in step with mEtSale, and it is 0 whenever the field is empty.
     */
    private int saleAmt = 0;//订单的间接优惠金额 例如：抹零金额等
    /**
     * getMbSaleAmt reports this only while a member id is stored, and getLevelDiscount leaves it
     * out of the base it discounts.
     */
    private int mbSaleAmt = 0;//订单的特价免单金额
    /**
     * Set together with couponId only by the coupon result in onActivityResult.
     */
    private int couponAmt = 0;//订单的优惠券金额
    private int levelDiscount = 0;//订单的会员折扣金额
    /**
     * Set by showMbInfo; the deposit pay row appears only while this is above 0.
     */
    private int deposit = 0;//会员余额
    /**
     * 100 gives no discount; a consume rate of 90 takes 10 percent off the part of the order that
     * is not at special price.
     */
    private int levelDiscountRate = 100;//会员折扣率
    private String couponId = "";//优惠券id 使用优惠券支付时需要传入。
    private String goodsDetail = "";//商品详情，用于零售下单

    @Override
    protected void initView() {

        //等级折扣变更开关
        mScLevelDiscount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle only flips its flag, and refreshLayout then derives every displayed
                // amount from the fields again.
                isLevelDiscount = b;
                refreshLayout();
            }
        });

        //储值支付开关
        mScDepositPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isDepositPay = b;
                refreshLayout();
                LogUtils.i("=====" + isDepositPay);
            }
        });

        //间接优惠即抹零优惠的监听
        mEtSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 0) {
                    // The typed text goes through changeY2F and is parsed to an int, so the
                    // discount is held in the same units as amt; emptying the field, including the
                    // clear in clearStatus, sets it back to 0.
                    saleAmt = Integer.parseInt(ConversionUtil.changeY2F(charSequence.toString()));
                } else {
                    saleAmt = 0;
                }
                refreshLayout();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {
        //获取传过来的原始金额，无参数则直接返回
        if (getPrevIntentBundle() == null) {
            // Without a bundle the amounts stay 0 and the layout is not refreshed here.
            return;
        }
        // Missing extras default to 0, or to an empty goods detail.
        amt = getPrevIntentBundle().getInt("order_price", 0);
        mbSaleAmt = getPrevIntentBundle().getInt("mb_order_price", 0);
        LogUtils.i(mbSaleAmt + "-=-=-=");
        goodsDetail = getPrevIntentBundle().getString("goods_detail", "");

        //获取会员手机号，如果有的话直接搜索该会员
        String mobile = getPrevIntentBundle().getString("mobile");
        // The back arrow is shown only when the caller passed a mobile; the search result arrives
        // later through showMbInfo, which refreshes again.
        if (!TextUtils.isEmpty(mobile)) {
            mIvBack.setVisibility(View.VISIBLE);
            mvpPresenter.searchMbByMobile(mobile);
        }
        // This first refresh shows the non-member layout unless PreferenceManager already holds a
        // member id.
        refreshLayout();
    }

    /**
     * 根据控制变量刷新相关布局
     */
    private void refreshLayout() {
        //会员是否存在，存在则显示会员信息
        if (TextUtils.isEmpty(PreferenceManager.getMbId())) {
            // With no member id, the search box is shown and the member info and member discount
            // sections are hidden.
            mRlMbInfo.setVisibility(View.GONE);
            mRlSearchMb.setVisibility(View.VISIBLE);
            mLlMbSale.setVisibility(View.GONE);

        } else {
            mRlMbInfo.setVisibility(View.VISIBLE);
            mRlSearchMb.setVisibility(View.GONE);
            mLlMbSale.setVisibility(View.VISIBLE);
        }

        //会员等级折扣使用状态
        if (isLevelDiscount) {
            mTvLevelDisCount.setVisibility(View.VISIBLE);
        } else {
            mTvLevelDisCount.setVisibility(View.GONE);
        }

        //储值抵扣使用状态
        if (isDepositPay) {
            mTvDepositPay.setVisibility(View.VISIBLE);
        } else {
            mTvDepositPay.setVisibility(View.GONE);
        }

        //优惠券状态
        if (getCouponDiscount() > 0) {
            mTvCouponDeposit.setText("￥" + ConversionUtil.changeF2Y(getCouponDiscount()));
            mTvCouponDeposit.setTextColor(getResources().getColor(R.color.textcolor4));
        } else {
            mTvCouponDeposit.setText("请选择优惠券");
            mTvCouponDeposit.setTextColor(getResources().getColor(R.color.textcolor3));
        }

        //订单金额
        mTvOrderPrice.setText("￥" + ConversionUtil.changeF2Y(amt));

        //会员特价金额
        mTvMbSale.setText("￥" + ConversionUtil.changeF2Y(getMbSaleAmt()));

        //会员等级折扣金额
        mTvLevelDisCount.setText("-￥" + ConversionUtil.changeF2Y(getLevelDiscount()));

        //储值抵扣金额
        mTvDepositPay.setText("￥" + ConversionUtil.changeF2Y(deposit));

        //使用优惠的总金额
        mTvSaleAmt.setText("￥" + ConversionUtil.changeF2Y(getAllDiscount()));

        //实际支付金额
        if (getRealAmt() <= 0) {
            // Discounts, or the balance when deposit pay is on, can exceed the order amount: amt
            // 5000 with a 3000 coupon and 2500 off gives -500. Such a result shows as 0, and the
            // pay-method list is swapped for the single submit button.
            mTvRealPay.setText("￥" + ConversionUtil.changeF2Y(0));
            mLlPayWay.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.VISIBLE);
        } else {
            mTvRealPay.setText("￥" + ConversionUtil.changeF2Y(getRealAmt()));
            mLlPayWay.setVisibility(View.VISIBLE);
            mBtnSubmit.setVisibility(View.GONE);
        }

        //是否有储值
        if (deposit > 0) {
            // The deposit pay switch row appears only for a member with a positive balance.
            mRlDepositPay.setVisibility(View.VISIBLE);
        } else {
            mRlDepositPay.setVisibility(View.GONE);
        }

    }

    /**
     * 根据会员等级折扣率计算会员折扣金额
     *
     * @return 折扣金额
     */
    private int getLevelDiscount() {
        //取非会员特价的商品部分计算折扣，会员特价的商品部分不再打折。
        return (amt - mbSaleAmt) * (100 - levelDiscountRate) / 100;
    }

    /**
     * 获取优惠券优惠的金额
     *
     * @return 优惠券金额
     */
    private int getCouponDiscount() {
        return couponAmt;
    }

    /**
     * 获取间接优惠即抹零优惠的金额
     *
     * @return 抹零金额
     */
    private int getSaleDiscount() {

        return saleAmt;
    }

    /**
     * 会员特价免单金额
     *
     * @return 特价免单金额
     */
    private int getMbSaleAmt() {
        // With no member id, the special-price amount is neither shown nor subtracted.
        if (TextUtils.isEmpty(PreferenceManager.getMbId())) {
            return 0;
        } else {
            return mbSaleAmt;
        }
    }

    /**
     * 获取实际支付的金额(订单金额减去优惠，使用储值时再减去储值)，注意优惠可能大于原始金额。
     *
     * @return 实际支付金额
     */
    private int getRealAmt() {
        // Example: 8000 due after discounts with a balance of 10000 gives -2000, which
        // refreshLayout displays as 0.
        if (isDepositPay) {
            return getOrderRealAmt() - deposit;
        }
        return getOrderRealAmt();
    }

    /**
     * 获取订单金额减去优惠后的金额
     *
     * @return 优惠后金额
     */
    private int getOrderRealAmt() {

        // Example: amt 10000, mbSaleAmt 2000 and rate 90 give a level discount of
        // (10000-2000)*10/100 = 800, so with no coupon or sale discount the result is
        // 10000-800-2000 = 7200; integer division truncates, so 999*5/100 is 49.
        return amt - getLevelDiscount() - getCouponDiscount() - getSaleDiscount() - getMbSaleAmt();
    }

    /**
     * 获取使用优惠的总金额，会员优惠，抹零优惠，优惠券优惠的总和
     *
     * @return 优惠总金额
     */
    private int getAllDiscount() {
        // Uses the same four terms that getOrderRealAmt subtracts, so amt minus this sum equals
        // getOrderRealAmt; the stored balance is not counted as a discount.
        return getLevelDiscount() + getCouponDiscount() + getSaleDiscount() + getMbSaleAmt();
    }

    /**
     * 获取使用的储值金额
     *
     * @return 使用的储值金额
     */
    private int getUseDeposit() {
        // Caps the balance spent at the discounted order amount: 7200 due with a balance of 10000
        // uses 7200, and with a balance of 5000 uses 5000. pay receives this value whether or not
        // deposit pay is on, alongside the 1 or 0 flag.
        return getOrderRealAmt() < deposit ? getOrderRealAmt() : deposit;
    }

    /**
     * 获取搜索框的手机号。
     *
     * @return 手机号
     */
    private String getMobile() {
        return mEtSearch.getText().toString();
    }

    /**
     * 每笔订单结束后需要重置状态，避免受上一笔订单影响。
     */
    private void clearStatus() {
        // The member id lives in PreferenceManager, so clearing it is what returns refreshLayout,
        // getMbSaleAmt and openCouponList to the non-member state.
        PreferenceManager.clearMb();//清除会员信息
        mEtSearch.setText("");//清除手机号搜索框
        // Setting empty text fires the text watcher, which sets saleAmt to 0 and refreshes.
        mEtSale.setText("");//清除间接优惠金额
        isLevelDiscount = true;
        isDepositPay = false;
        amt = 0;
        couponAmt = 0;
        levelDiscount = 0;
        deposit = 0;
        levelDiscountRate = 100;
        couponId = "";
        refreshLayout();
    }

    /**
     * 选择优惠券
     */
    private void openCouponList() {
        // Coupons are looked up for a member id, so without one the cashier is asked to log the
        // member in first.
        if (TextUtils.isEmpty(PreferenceManager.getMbId())) {
            showShortToast("请先登录会员");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("mb_id", PreferenceManager.getMbId());
        // onActivityResult handles a result code of 1004 by reading coupon_id and coupon_amt.
        openActivityForResult(CouponActivity.class, bundle, 1004);
    }

    /**
     * 打开现金支付确认框
     */
    private void openCashPayDialog() {
        // The confirmed amount is what is left after the stored balance, which is sent separately
        // as getUseDeposit.
        NoticeDialog noticeDialog = NoticeDialog.getNoticeDialog("请确认收款" + ConversionUtil.changeF2Y(getRealAmt()) + "元");
        noticeDialog.setOnNoticeDialogListener(new NoticeDialog.OnNoticeDialogListener() {
            @Override
            public void sure(String mValue) {
                // amt is passed before any discount; the coupon id, deposit flag, balance used and
                // sale discount go as separate arguments, and the empty first argument means no
                // scanned code.
                mvpPresenter.pay("", PreferenceManager.getMbId(), amt, Constant.PAY_TYPE_CASH, couponId, isDepositPay ? 1 : 0, getUseDeposit(), getSaleDiscount(), goodsDetail);
            }

            @Override
            public void cancel(String mValue) {

            }
        });
        noticeDialog.show(getActivity().getFragmentManager(), "NoticeDialog");
    }

    /**
     * 校验金额是否合法，即金额不能为0
     *
     * @return true 非法 false 合法
     */
    private boolean checkAmt() {
        // true means invalid, so each caller returns when it is true; only an amount of exactly 0
        // is rejected.
        if (amt == 0) {
            showShortToast("金额不能为0");
        }
        return amt == 0;
    }

    @OnClick({R.id.iv_back, R.id.ll_scan, R.id.ll_card, R.id.rl_wx_pay, R.id.rl_ali_pay, R.id.rl_bank_pay, R.id.rl_cash_pay, R.id.btn_submit,
            R.id.iv_search, 2131230866, R.id.tv_coupon_deposit})
    public void onClick(View v) {
        // A single bundle is shared by the cases, and each one clears it before filling it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_search:
                // Searches with whatever is typed in the box; a found member comes back through
                // showMbInfo.
                mvpPresenter.searchMbByMobile(getMobile());
                break;
            case R.id.ll_card:
                openActivityForResult(ReadCardActivity.class, 1007);
                break;
            case R.id.ll_scan:
                bundle.clear();
                // The scan type extra carries the same value as the request code.
                bundle.putInt("scan_type_code", 1001);
                openActivityForResult(ScanActivity.class, bundle,
                        1001);//跳转扫码界面，并且注册Result,requestCode的值为1001
                break;
            case R.id.rl_wx_pay:
                if (checkAmt()) {
                    return;
                }
                bundle.clear();
                bundle.putInt("scan_type_code", 1002);
                openActivityForResult(ScanActivity.class, bundle,
                        1002);//跳转扫码界面，并且注册Result,requestCode的值为1002
                break;
            case R.id.rl_ali_pay:
                if (checkAmt()) {
                    return;
                }
                bundle.clear();
                bundle.putInt("scan_type_code", 1003);
                openActivityForResult(ScanActivity.class, bundle,
                        1003);//跳转扫码界面，并且注册Result,requestCode的值为1003
                break;
            case R.id.btn_submit:
                // refreshLayout shows this button only when nothing is left to pay, and it pays as
                // cash with no scanned code.
                if (checkAmt()) {
                    return;
                }
                mvpPresenter.pay("", PreferenceManager.getMbId(), amt, Constant.PAY_TYPE_CASH, couponId, isDepositPay ? 1 : 0, getUseDeposit(), getSaleDiscount(), goodsDetail);
                break;
            case R.id.tv_coupon_deposit:
                openCouponList();
                break;
            case R.id.rl_cash_pay:
                if (checkAmt()) {
                    return;
                }
                openCashPayDialog();
                break;
            case R.id.rl_bank_pay:
                showShortToast("需要开通银行卡功能请联系客服");
                break;
            case R.id.iv_back:
                // getActivity returns null once the fragment is detached, so the finish call is
                // guarded.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cases match the result code returned by the opened screen.
        switch (resultCode) {
            //接收会员扫码的结果回调 根据电子卡号获取会员，显示会员信息
            case 1001:
                // The scanned text is looked up as an electronic card number.
                mvpPresenter.searchMbByEcardNo(data.getStringExtra("qr_result"));
                break;

            //微信支付返回码1002，并获取返回的条码值
            case 1002:
                // The scanned barcode takes the first argument, which the cash paths leave empty.
                mvpPresenter.pay(data.getStringExtra("qr_result"), PreferenceManager.getMbId(), amt,
                        Constant.PAY_TYPE_WX, couponId, isDepositPay ? 1 : 0, getUseDeposit(), getSaleDiscount(), goodsDetail);
                break;

            //支付宝支付返回码1003，并获取返回的条码值
            case 1003:
                mvpPresenter.pay(data.getStringExtra("qr_result"), PreferenceManager.getMbId(), amt,
                        Constant.PAY_TYPE_ALI, couponId, isDepositPay ? 1 : 0, getUseDeposit(), getSaleDiscount(), goodsDetail);
                break;

            //优惠券选择回调
            case 1004:
                // A new coupon result replaces any earlier choice, and a missing amount counts as
                // 0.
                couponId = data.getStringExtra("coupon_id");
                couponAmt = data.getIntExtra("coupon_amt", 0);
                refreshLayout();
                break;
            case 1005:
                String cardNo = data.getStringExtra("card_no");
                // Looks up the member by the card number read from the card.
                mvpPresenter.searchMbByCardNoExt(cardNo);
                break;
            default:
                break;
        }
    }

    @Override
    protected RetailCollectPresenter createPresenter() {
        return new RetailCollectPresenter(this);
    }

    @Override
    public void showMbInfo(SearchMbInfoBean bean) {
        // Storing the id switches refreshLayout, getMbSaleAmt and openCouponList into member mode.
        PreferenceManager.setMbId(bean.getMb_id());
        deposit = bean.getDeposit();
        // getLevelDiscount uses this consume rate, so the level discount changes as soon as a
        // member is found.
        levelDiscountRate = bean.getConsume_rate();
        GlideUtil.loadImage(getContext(), bean.getPortrait(), mIvPortrait);
        mTvName.setText(bean.getMb_name());
        mTvMbLevel.setText(bean.getCard_rank_name());
        mTvMobile.setText(bean.getMobile());
        mTvDeposit.setText("￥" + ConversionUtil.changeF2Y(bean.getDeposit()));
        mTvPoint.setText(String.valueOf(bean.getPoint()));
        // Refreshes so the totals pick up the new rate and balance.
        refreshLayout();
    }

    @Override
    public void paySuccess() {
        showShortToast("支付成功");
        // Resetting before leaving keeps this member and these discounts out of the next order.
        clearStatus();
        openActivity(MainActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_retail_collect;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The member id is cleared here as well as after payment, so leaving without paying also
        // drops the member.
        PreferenceManager.clearMb();
    }
}
