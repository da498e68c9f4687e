/*
 * Displays a member's QR image, passed in the incoming bundle as a string under "member_qr". After
 * the prefix is dropped, the rest is base64-decoded and turned into a bitmap for the image view.
 * The "mb_id" value is kept so the details button can open MemberDetailActivity for the same
 * member. The back icon and back button both close the screen.
 */
package com.dordara.member.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.base.BaseActivity;
import com.dordara.member.utils.Base64Util;

public class ShowQrActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_show_member_qr)
    ImageView ivShowMemberQr;
    @BindView(R.id.btn_member_details)
    Button btnMemberDetails;
    @BindView(R.id.btn_back)
    Button btnBack;
    private String mbId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getPrevIntentBundle() == null) return;
        String memberQr = getPrevIntentBundle().getString("member_qr");
        mbId = getPrevIntentBundle().getString("mb_id");
        // strip the 22-character data URI prefix before the base64 payload
        memberQr = memberQr.substring(22);
        Log.d("demo_memberQr", "memberQr:" + memberQr);
        byte[] bytes = Base64Util.decode(memberQr);
        // BitmapFactory.decodeByteArray returns null when the bytes are not a supported image, and
        // setImageBitmap then shows nothing.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        ivShowMemberQr.setImageBitmap(bitmap);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_qr;
    }

    @OnClick({R.id.iv_back, R.id.btn_member_details, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.btn_member_details:
                Bundle bundle = new Bundle();
                // The id goes on under the same "mb_id" key that the incoming bundle used.
                bundle.putString("mb_id",mbId);
                openActivity(MemberDetailActivity.class,bundle);
                break;
            case R.id.btn_back:
                defFinish();
                break;
        }
    }
}
