/*
 * Shows five store QR images fetched through AboutPosPresenter. initData asks for the info, and
 * getAboutPosInfoSuccess decodes each Base64 string into a bitmap for its image view; the back
 * icon calls defFinish.
 */
package com.dordara.member.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.model.bean.AboutPosBean;
import com.dordara.member.presenter.AboutPosPresenter;
import com.dordara.member.presenter.contract.AboutPosContract;
import com.dordara.member.utils.Base64Util;

public class StoreQrActivity extends MvpActivity<AboutPosPresenter> implements AboutPosContract.View {
    @BindView(R.id.iv_join_mb)
    ImageView ivJoinMb;
    @BindView(R.id.iv_recharge_qr)
    ImageView ivRechargeQr;
    @BindView(R.id.iv_payment_qr)
    ImageView ivPaymentQr;
    @BindView(R.id.iv_in_store)
    ImageView ivInStore;
    @BindView(R.id.iv_join_active_qr)
    ImageView ivJoinActiveQr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_qr;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mvpPresenter.getAboutPosInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated image views and the back-icon click to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected AboutPosPresenter createPresenter() {
        return new AboutPosPresenter(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        defFinish();
    }

    @Override
    public void getAboutPosInfoSuccess(AboutPosBean bean) {
        ivJoinMb.setImageBitmap(Base64Util.Base64ToBitmap(bean.getMemberQr()));
        ivJoinActiveQr.setImageBitmap(Base64Util.Base64ToBitmap(bean.getActivityQr()));
        ivInStore.setImageBitmap(Base64Util.Base64ToBitmap(bean.getStoreInfoQr()));
        ivPaymentQr.setImageBitmap(Base64Util.Base64ToBitmap(bean.getFreeQr()));
        ivRechargeQr.setImageBitmap(Base64Util.Base64ToBitmap(bean.getChargeQr()));
    }
}
