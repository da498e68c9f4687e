/*
 * Shows the details of one free-type order, fetched through FreeOrderDetailPresenter by the id
 * passed in the starting bundle, and offers print and revoke actions. initView reads the id,
 * initData asks the presenter for the detail, and getFreeOrderDetailByIdSuccess stores the
 * returned bean and fills the views. Print and revoke both use the stored order number, and
 * refundFreeOrderSuccess closes the screen.
 */
package com.dordara.member.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.base.Constant;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.model.bean.FreeOrderDetailBean;
import com.dordara.member.presenter.FreeOrderDetailPresenter;
import com.dordara.member.presenter.contract.FreeOrderDetailContract;
import com.dordara.member.utils.ConversionUtil;

public class FreeOrderDetailActivity extends MvpActivity<FreeOrderDetailPresenter> implements FreeOrderDetailContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_pay_amt)
    TextView tvOrderPayAmt;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_device_code)
    TextView tvDeviceCode;
    @BindView(R.id.tv_operator_name)
    TextView tvOperatorName;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.btn_print_order)
    Button btnPrintOrder;
    @BindView(R.id.btn_revoke_order)
    Button btnRevokeOrder;
    @BindView(R.id.rl_coupon_item)
    RelativeLayout rlCouponItem;
    @BindView(R.id.tv_order_pay_status)
    TextView tvOrderPayStatus;
    /**
     * Order id read from the incoming bundle under "free_order_id"; used both to load the detail
     * and to print.
     */
    private String id;
    /**
     * Null until the detail has loaded; the click handler checks it before print or revoke.
     */
    private FreeOrderDetailBean orderDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_order_detail;
    }

    @Override
    protected void initView() {
        // initData sends this id to the presenter, so it has to be read here first; a bundle
        // without the key yields null.
        id = getPrevIntentBundle().getString("free_order_id");
    }

    @Override
    protected void initData() {
        mvpPresenter.getFreeOrderDetailById(id);
    }

    @Override
    protected FreeOrderDetailPresenter createPresenter() {
        return new FreeOrderDetailPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_print_order, R.id.btn_revoke_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.btn_print_order:
                // orderDetailBean is set only when the detail load succeeds, so both actions
                // wait for that load. "free" marks the order type for printing.
                if (orderDetailBean == null) break;
                mvpPresenter.printOrder(orderDetailBean.getOrder_no(), id, "free");
                break;
            case R.id.btn_revoke_order:
                if (orderDetailBean == null) break;
                // Revoke needs only the order number, while print also sends the id and the "free"
                // type.
                mvpPresenter.refundFreeOrder(orderDetailBean.getOrder_no());
                break;
            default:
                break;
        }
    }

    @Override
    public void getFreeOrderDetailByIdSuccess(FreeOrderDetailBean orderDetailBean) {
        Log.d("devuser_order", orderDetailBean.getMch_name());
        this.orderDetailBean = orderDetailBean;
        tvOrderTime.setText(orderDetailBean.getTime());
        // A pay type outside these four constants leaves the label's previous text in place.
        switch (orderDetailBean.getPay_type()) {
            case Constant.PAY_TYPE_NONE:
                tvOrderPayType.setText("储值支付");
                break;
            case Constant.PAY_TYPE_CASH:
                tvOrderPayType.setText("现金");
                break;
            case Constant.PAY_TYPE_WX:
                tvOrderPayType.setText("微信");
                break;
            case Constant.PAY_TYPE_ALI:
                tvOrderPayType.setText("支付宝");
                break;
            default:
                break;
        }
        Log.d("devuser_order", orderDetailBean.getMch_name());
        // The coupon row is shown only when the discount amount is non-zero.
        if (orderDetailBean.getCoupon_discount_amt() == 0) {
            rlCouponItem.setVisibility(View.GONE);
        } else {
            rlCouponItem.setVisibility(View.VISIBLE);
        }
        // Only the unpaid status gets the red label; every other status value is shown as paid in
        // green.
        if (orderDetailBean.getOrder_status() == Constant.ORDER_STATUS_UNPAY) {
            tvOrderPayStatus.setText("未支付");
            tvOrderPayStatus.setTextColor(Color.RED);
        } else {
            tvOrderPayStatus.setText("已支付");
            tvOrderPayStatus.setTextColor(Color.parseColor("#5EC12C"));
        }
        // Amounts pass through ConversionUtil.changeF2Y before the ¥ sign is prepended.
        tvOrderPayAmt.setText("¥" + ConversionUtil.changeF2Y(orderDetailBean.getOrder_amt()));
        tvMemberName.setText(orderDetailBean.getMb_info().getMb_name());
        tvDeviceCode.setText(orderDetailBean.getPos_code());
        tvOperatorName.setText(orderDetailBean.getOperator());
        tvStoreName.setText(orderDetailBean.getStore_name());
        // Appending "" turns the serial number into a String, so setText shows it as text; a bare
        // int argument would be taken as a resource id.
        tvOrderNo.setText(orderDetailBean.getSerial_number() + "");
        tvCouponNum.setText("¥" + ConversionUtil.changeF2Y(orderDetailBean.getCoupon_discount_amt()));

    }

    @Override
    public void printOrderSuccess() {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding runs after super.onCreate, by which point the layout must be in the window; a
        // missing required view makes binding throw.
        ButterKnife.bind(this);
    }

    @Override
    public void refundFreeOrderSuccess() {
        // A successful refund leaves nothing to show, so the screen closes.
        defFinish();
    }
}
