/*
 * Shows the details of one recharge order. initView reads the order id from the launching intent's
 * bundle and asks the presenter for that order. The presenter answers through
 * getRechargeOrderDetailByIdSuccess, which fills the bound views and keeps the bean. The print
 * button later sends that bean's order number, together with the same id, back through the
 * presenter.
 */
package com.dordara.member.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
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
import com.dordara.member.model.bean.RechargeOrderDetailBean;
import com.dordara.member.presenter.RechargeOrderDetailPresenter;
import com.dordara.member.presenter.contract.RechargeOrderDetailContract;
import com.dordara.member.utils.ConversionUtil;

public class RechargeOrderDetailActivity extends MvpActivity<RechargeOrderDetailPresenter> implements RechargeOrderDetailContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_recharge_status)
    TextView tvOrderRechargeStatus;
    @BindView(R.id.tv_order_give_amt)
    TextView tvOrderGiveAmt;
    @BindView(R.id.tv_order_integral_amt)
    TextView tvOrderIntegralAmt;
    @BindView(R.id.tv_order_recharge_amt)
    TextView tvOrderRechargeAmt;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_device_code)
    TextView tvDeviceCode;
    @BindView(R.id.tv_operator_name)
    TextView tvOperatorName;
    @BindView(R.id.btn_print_order)
    Button btnPrintOrder;
    @BindView(R.id.tv_add_integral)
    TextView tvAddIntegral;
    @BindView(R.id.tv_order_recharge_type)
    TextView tvOrderRechargeType;
    @BindView(R.id.rl_order_give_amt)
    RelativeLayout rlOrderGiveAmt;
    @BindView(R.id.rl_order_integral_amt)
    RelativeLayout rlOrderIntegralAmt;
    /**
     * id comes from the launching bundle; detailBean stays null until the detail request succeeds,
     * and printing checks for that.
     */
    String id;
    RechargeOrderDetailBean detailBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_order_detail;
    }

    @Override
    protected void initView() {
        // The key must match the one the launching screen used; getString returns null when the
        // key is absent, and that null is passed on to the presenter unchanged.
        id = getPrevIntentBundle().getString("recharge_order_id");
        mvpPresenter.getRechargeOrderDetailById(id);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected RechargeOrderDetailPresenter createPresenter() {
        return new RechargeOrderDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick listener; until this runs, the view
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public void printOrderSuccess() {

    }

    @OnClick({R.id.iv_back, R.id.btn_print_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.btn_print_order:
                // The print request combines the order number from the loaded detail with the id
                // this screen was opened with, under the fixed type "recharge", so it waits for
                // the detail.
                if (detailBean == null) break;
                mvpPresenter.printOrder(detailBean.getOrder_no(), id, "recharge");
                break;
        }
    }

    @Override
    public void getRechargeOrderDetailByIdSuccess(RechargeOrderDetailBean bean) {
        detailBean = bean;
        // A zero amount hides its row instead of showing a zero; for example, a gift amount of 0
        // makes the gift row GONE, though its text is still set further down.
        if (bean.getGift_amt() == 0) {
            rlOrderGiveAmt.setVisibility(View.GONE);
        } else {
            rlOrderGiveAmt.setVisibility(View.VISIBLE);
        }
        if (bean.getMb_info().getAdd_point() == 0) {
            rlOrderIntegralAmt.setVisibility(View.GONE);
        } else {
            rlOrderIntegralAmt.setVisibility(View.VISIBLE);
        }
        // Only the unpaid status constant gets the red label; every other status value, whatever
        // it is, gets the green paid label.
        if (bean.getOrder_status() == Constant.ORDER_STATUS_UNPAY) {
            tvOrderRechargeStatus.setText("未支付");
            tvOrderRechargeStatus.setTextColor(0xffff0000);
        } else {
            tvOrderRechargeStatus.setText("已支付");
            tvOrderRechargeStatus
                    .setTextColor(Color.parseColor("#5EC12C"));
        }
        // Both money amounts go through ConversionUtil.changeF2Y before the currency sign is put
        // in front of them.
        tvOrderGiveAmt.setText("¥" + ConversionUtil.changeF2Y(bean.getGift_amt()));
        // Appending an empty string turns the point count into text, so setText shows it as
        // content rather than choosing an overload that takes a number.
        tvOrderIntegralAmt.setText(bean.getMb_info().getAdd_point() + "");
        tvOrderRechargeAmt
                .setText("¥" + ConversionUtil.changeF2Y(bean.getRecharge_amt()));
        tvMemberName.setText(bean.getMb_info().getMb_name());
        // The screen shows serial_number as the order number, while printing sends order_no, so
        // the two can differ.
        tvOrderNo.setText(bean.getSerial_number() + "");
        tvOrderRechargeType.setText(bean.getPay_type_name());
        tvStoreName.setText(bean.getStore_name());
        tvDeviceCode.setText(bean.getPos_code());
        tvOperatorName.setText(bean.getOperator());
        tvAddIntegral.setText(bean.getMb_info().getAdd_point() + "");
    }

    @Override
    public void refundRechargeOrderSuccess() {

    }

}
