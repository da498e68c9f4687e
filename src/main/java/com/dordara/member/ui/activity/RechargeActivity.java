/*
 * Member top-up screen. A member is found by mobile search, by a scanned e-card code or by a card
 * read in ReadCardActivity. A preset tier or a typed amount sets the sum, which is then paid by
 * cash confirmation or by a scanned WeChat or Alipay code. Child screens report back in
 * onActivityResult, keyed on their result code, and the presenter calls back into showMbInfo,
 * getRechargeDiscountListSuccess and rechargeSuccess. These methods share mbId, isDiscount,
 * selectIndex and the tier list, and refreshLayout turns that state into visibility changes.
 */
package com.dordara.member.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.adapter.recyclerview.CommonAdapter;
import com.dordara.member.adapter.recyclerview.MultiItemTypeAdapter;
import com.dordara.member.adapter.recyclerview.base.ViewHolder;
import com.dordara.member.base.Constant;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.model.bean.RechargeDiscountListBean;
import com.dordara.member.model.bean.SearchMbInfoBean;
import com.dordara.member.presenter.RechargePresenter;
import com.dordara.member.presenter.contract.RechargeContract;
import com.dordara.member.ui.dialog.NoticeDialog;
import com.dordara.member.ui.widget.CircleImageView;
import com.dordara.member.utils.Base64Util;
import com.dordara.member.utils.CommonUtil;
import com.dordara.member.utils.ConversionUtil;
import com.dordara.member.utils.EditTextUtils;
import com.dordara.member.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RechargeActivity extends MvpActivity<RechargePresenter> implements RechargeContract.View {


    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_show_title_qr)
    LinearLayout llShowTitleQr;
    @BindView(R.id.iv_portrait)
    CircleImageView mIvPortrait;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mb_level)
    TextView mTvMbLevel;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.rl_mb_info)
    RelativeLayout mRlMbInfo;
    @BindView(R.id.rl_search_mb)
    RelativeLayout mRlSearchMb;
    @BindView(R.id.tv_recharge_discount)
    TextView mTvRechargeDiscount;
    @BindView(R.id.tv_recharge_free)
    TextView mTvRechargeFree;
    @BindView(R.id.rl_recharge_discount)
    RelativeLayout mRlRechargeDiscount;
    @BindView(R.id.et_amt)
    EditText mEtAmt;
    @BindView(R.id.rl_recharge_free)
    RelativeLayout mRlRechargeFree;
    @BindView(R.id.rl_recharge_all)
    RelativeLayout rlRechargeAll;
    @BindView(R.id.iv_show_recharge_qr)
    ImageView ivShowRechargeQr;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;

    /**
     * This same list instance is handed to the adapter, so tiers added to it show after
     * notifyDataSetChanged.
     */
    private List<RechargeDiscountListBean.ListBean> list = new ArrayList<>();
    private RechargeDiscountRecyclerAdapter adapter;
    /**
     * The screen starts in tier mode, and the tab buttons flip this flag.
     */
    private boolean isDiscount = true;
    // 会员id
    private String mbId;
    /**
     * Holds the last tier id read by getDiscountId, and stays null until a tier has been read.
     */
    private String discountId;
    /**
     * Position of the highlighted tier, starting at 0. The adapter reads it while drawing, and
     * getRealAmt and getDiscountId read it when paying.
     */
    private int selectIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no incoming bundle, only the recharge QR panel is shown.
        if (getPrevIntentBundle() == null) {
            showTitleQr();
            return;
        }
        // a mobile number passed in opens the recharge form for that member directly
        String mobile = getPrevIntentBundle().getString("mobile");
        if (!TextUtils.isEmpty(mobile)) {
            showRechargeInfo();
            mvpPresenter.searchMbByMobile(mobile);
        } else {
            showTitleQr();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected void initView() {

        // Only digits and a dot can be typed. The filter and watcher from EditTextUtils further
        // shape the amount text.
        mEtAmt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        mEtAmt.setFilters(new InputFilter[]{EditTextUtils.inputFilter});
        mEtAmt.addTextChangedListener(EditTextUtils.getTextWatcher(mEtAmt));
        adapter = new RechargeDiscountRecyclerAdapter(this, R.layout.item_discount_recharge, list);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The whole list is redrawn so that the old highlight is cleared and the new one
                // drawn.
                selectIndex = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // No member is loaded yet, so this shows the search row and the tier tab.
        refreshLayout();
    }

    /**
     * Hides the payment options and the recharge form and leaves the QR panel visible.
     * showRechargeInfo is its exact inverse.
     */
    private void showTitleQr() {
        llShowTitleQr.setVisibility(View.VISIBLE);
        llPayWay.setVisibility(View.GONE);
        rlRechargeAll.setVisibility(View.GONE);
    }

    private void showRechargeInfo() {
        llShowTitleQr.setVisibility(View.GONE);
        llPayWay.setVisibility(View.VISIBLE);
        rlRechargeAll.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        mvpPresenter.getRechargeDiscountList();
    }

    /**
     * Rebuilds the visible state from the fields: the isDiscount flag picks the tab, and whether
     * mbId is empty picks between the member row and the search row.
     */
    private void refreshLayout() {
        if (isDiscount) {
            switchDiscountRecharge();
        } else {
            switchFreeRecharge();
        }

        if (TextUtils.isEmpty(mbId)) {
            mRlMbInfo.setVisibility(View.GONE);
            mRlSearchMb.setVisibility(View.VISIBLE);
        } else {
            mRlMbInfo.setVisibility(View.VISIBLE);
            mRlSearchMb.setVisibility(View.GONE);
        }
    }

    private String getMobile(){
        return mEtSearch.getText().toString();
    }

    /**
     * In tier mode the amount is the selected tier's limit, or 0 when the list is empty. In free
     * mode the typed text goes through ConversionUtil.changeY2F and is parsed as an int, and empty
     * text gives 0, so checkAmt then rejects it.
     */
    private int getRealAmt() {
        return isDiscount ? (list.size() > 0 ? list.get(selectIndex).getDpt_add_limit() : 0) : (mEtAmt.getText().toString().length() > 0 ? Integer.parseInt(ConversionUtil.changeY2F(mEtAmt.getText().toString())) : 0);
    }

    /**
     * In tier mode discountId is refreshed from the selected tier. If the list is empty, the
     * previous value is returned, which may be null. Free mode always sends an empty id.
     */
    private String getDiscountId() {
        if (isDiscount) {
             if (list.size() > 0) {
                 discountId = list.get(selectIndex).getId();
             }
        }
        return isDiscount ? discountId : "";
    }

    /**
     * Returns true when the payment must be blocked, which is why each caller returns on true. The
     * member check comes first, then the amount.
     */
    private boolean checkAmt() {
        if (TextUtils.isEmpty(mbId)) {
            showShortToast("请先登录会员");
            return true;
        }
        if (getRealAmt() <= 0) {
            showShortToast("请填写金额");
            return true;
        }

        return false;
    }

    private void openCashPayDialog() {
        // getRealAmt is called again on confirm, so the charge uses the form's values at the
        // moment "sure" is pressed. Cash sends an empty payment code.
        NoticeDialog dialog = NoticeDialog.getNoticeDialog("请确认收款" + ConversionUtil.changeF2Y(Integer.valueOf(getRealAmt())) + "元");
        dialog.setOnNoticeDialogListener(new NoticeDialog.OnNoticeDialogListener() {
            @Override
            public void sure(String content) {
                mvpPresenter.recharge("", mbId, getRealAmt(), Constant.PAY_TYPE_CASH, getDiscountId());
            }

            @Override
            public void cancel(String content) {

            }
        });
        dialog.show(getFragmentManager(),"NoticeDialog");
    }

    private void switchFreeRecharge() {
        mRlRechargeFree.setVisibility(View.VISIBLE);
        mRlRechargeDiscount.setVisibility(View.GONE);
        mTvRechargeDiscount.setBackgroundResource(R.drawable.bg_gray_radius12);
        mTvRechargeFree.setBackgroundResource(R.drawable.bg_radius_white);
    }

    private void switchDiscountRecharge() {
        mRlRechargeFree.setVisibility(View.GONE);
        mRlRechargeDiscount.setVisibility(View.VISIBLE);
        mTvRechargeFree.setBackgroundResource(R.drawable.bg_gray_radius12);
        mTvRechargeDiscount.setBackgroundResource(R.drawable.bg_radius_white);
    }


    @OnClick({R.id.iv_back, R.id.iv_search
            , R.id.ll_scan, R.id.rl_bank_pay
            , R.id.rl_wx_pay, R.id.rl_cash_pay
            , R.id.rl_ali_pay, R.id.tv_recharge_discount
            , R.id.tv_recharge_free, R.id.ll_card})
    public void OnClick(View view) {
        // One bundle serves every click, and each scan case clears it before setting its own scan
        // type.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.iv_search:
                CommonUtil.hideKeyboard(this);
                mvpPresenter.searchMbByMobile(getMobile());
                break;
            case R.id.ll_scan:
                bundle.clear();
                // The scan type equals the request code, and onActivityResult expects the same
                // number back as the result code. 1001 is the member e-card, 1002 is WeChat and
                // 1003 is Alipay.
                bundle.putInt("scan_type_code",1001);
                openActivityForResult(ScanActivity.class, bundle, 1001);
                break;
            case R.id.rl_ali_pay:
                // The member and amount are checked before the scanner opens, so an invalid form
                // never reaches a payment-code scan.
                if (checkAmt()) return;
                bundle.clear();
                bundle.putInt("scan_type_code",1003);
                openActivityForResult(ScanActivity.class, bundle, 1003);
                break;
            case R.id.rl_wx_pay:
                if (checkAmt()) return;
                bundle.clear();
                bundle.putInt("scan_type_code",1002);
                openActivityForResult(ScanActivity.class, bundle, 1002);
                break;
            case R.id.rl_bank_pay:
                showShortToast("需要开通银行卡功能请联系客服");
                break;
            case R.id.rl_cash_pay:
                if (checkAmt()) return;
                openCashPayDialog();
                break;
            case R.id.tv_recharge_discount:
                isDiscount = true;
                refreshLayout();
                break;
            case R.id.tv_recharge_free:
                isDiscount = false;
                refreshLayout();
                break;
            case R.id.ll_card:
                // The card reader replies with 1005 on success, which is handled below, or 1006 on
                // error, which falls to default.
                openActivityForResult(ReadCardActivity.class,1007);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, because each child screen returns its
        // request's number as its result code. A screen that closes without one of these codes
        // does nothing here.
        switch (resultCode) {
            case 1001:
                String ecardNo = data.getStringExtra("qr_result");
                mvpPresenter.searchMbByEcardNo(ecardNo);
                break;
            case 1002:
                String wxCode = data.getStringExtra("qr_result");
                // The amount and tier are read when the scan returns, so a change made after
                // checkAmt passed is still what gets charged.
                mvpPresenter.recharge(wxCode, mbId, getRealAmt(), Constant.PAY_TYPE_WX, getDiscountId());
                break;
            case 1003:
                String aliCode = data.getStringExtra("qr_result");
                mvpPresenter.recharge(aliCode, mbId, getRealAmt(), Constant.PAY_TYPE_ALI, getDiscountId());
                break;
            case 1005:
                String cardNo = data.getStringExtra("card_no");
                mvpPresenter.searchMbByCardNoExt(cardNo);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMbInfo(SearchMbInfoBean resData) {
        showRechargeInfo();
        // This is the only place mbId is set. The refreshLayout call below then swaps the search
        // row for the member row.
        mbId = resData.getMb_id();
        GlideUtil.loadImage(this, resData.getPortrait(), mIvPortrait);
        mTvName.setText(resData.getMb_name());
        mTvMbLevel.setText(resData.getCard_rank_name());
        mTvMobile.setText(resData.getMobile());
        // The deposit is formatted through ConversionUtil.changeF2Y and prefixed with the ￥ sign.
        mTvDeposit.setText("￥"+ConversionUtil.changeF2Y(Integer.valueOf(resData.getDeposit())));
        refreshLayout();
    }

    @Override
    public void getRechargeDiscountListSuccess(RechargeDiscountListBean resData) {
        // Skips a fixed 22-character prefix of the charge QR string, base64-decodes the rest and
        // decodes those bytes as a bitmap for the QR panel.
        String qrStr = resData.getChargeQr().substring(22);
        byte[] input = Base64Util.decode(qrStr);
        Log.d("liuwei_recharge", "qrStr:" + qrStr);
        Bitmap shareBitmap = BitmapFactory.decodeByteArray(input,0,input.length);
        ivShowRechargeQr.setImageBitmap(shareBitmap);

        // The tiers are appended to the shared list, and the grid or the no-data image is then
        // shown depending on whether the list ended up empty.
        list.addAll(resData.getList());
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            mIvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            mIvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void rechargeSuccess() {
        showShortToast("充值成功");
        // Broadcasts the success text on the default EventBus before the screen closes, so any
        // subscriber can react to a finished recharge.
        EventBus.getDefault().post("充值成功");
        defFinish();
    }


    /**
     * Inner class, so that drawing can read the outer selectIndex directly, which keeps the
     * highlight in step with the item clicks.
     */
    private class RechargeDiscountRecyclerAdapter extends CommonAdapter<RechargeDiscountListBean.ListBean> {

        public RechargeDiscountRecyclerAdapter(Context context, int layoutId, List<RechargeDiscountListBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, RechargeDiscountListBean.ListBean bean, int position) {
            // The selected tier gets a filled background and white text, and every other tier gets
            // an outlined background with normal colours.
            if (selectIndex == position) {
                holder.setBackgroundRes(R.id.rl_item_recharge, R.drawable.bg_yellow_radius7);
                holder.setTextColorRes(R.id.tv_recharge_num, R.color.white);
                holder.setTextColorRes(R.id.tv_give_num, R.color.white);
            }else {
                holder.setBackgroundRes(R.id.rl_item_recharge, R.drawable.bg_white_stroke_orange_radius7);
                holder.setTextColorRes(R.id.tv_recharge_num, R.color.textcolor2);
                holder.setTextColorRes(R.id.tv_give_num, R.color.textcolor3);
            }
            holder.setText(R.id.tv_recharge_num,  "充"+ConversionUtil.changeF2Y(Integer.valueOf(bean.getDpt_add_limit()))+"元");
            // The bonus label appears only when the tier gives a positive extra amount, and is
            // otherwise hidden so a recycled row cannot keep an old bonus.
            if (bean.getDpt_add_largess() > 0) {
                holder.setVisible(R.id.tv_give_num,true);
                holder.setText(R.id.tv_give_num,  "送"+ConversionUtil.changeF2Y(Integer.valueOf(bean.getDpt_add_largess()))+"元");
            }else {
                holder.setVisible(R.id.tv_give_num,false);
            }
        }
    }
}
