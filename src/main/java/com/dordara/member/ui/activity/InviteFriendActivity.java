/*
 * Shows a share QR image: initView asks AboutPosPresenter for info, and getAboutPosInfoSuccess
 * decodes the Base64 image in the reply into a bitmap for the image view. The back icon closes the
 * screen.
 */
package com.dordara.member.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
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

public class InviteFriendActivity extends MvpActivity<AboutPosPresenter> implements AboutPosContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_about_pos_qr)
    ImageView ivAboutPosQr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initView() {
        // The request starts in initView; the image appears only when the success callback runs.
        mvpPresenter.getAboutPosInfo();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected AboutPosPresenter createPresenter() {
        return new AboutPosPresenter(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        defFinish();
    }

    /**
     * shareQr must be at least 22 characters long, or substring throws before any decoding.
     */
    @Override
    public void getAboutPosInfoSuccess(AboutPosBean bean) {
        // Skip the 22-character prefix in front of the Base64 image data
        String memberQr = bean.getShareQr().substring(22);
        Log.d("devuser_memberQr","memberQr:"+memberQr);
        byte[] decode = Base64Util.decode(memberQr);
        // BitmapFactory returns null for bytes it cannot decode, and a null bitmap leaves the view
        // without an image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        ivAboutPosQr.setImageBitmap(bitmap);
    }
}
