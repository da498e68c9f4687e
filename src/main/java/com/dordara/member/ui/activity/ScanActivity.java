/*
 * Shows a QR scanner and hands the decoded text back to the caller. initData reads the integer
 * scan_type_code from the launching bundle. A successful scan finishes the screen with that value
 * as the result code and the text under qr_result. The camera runs only between onStart and
 * onStop.
 */
package com.dordara.member.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.dordara.member.R;
import com.dordara.member.base.BaseActivity;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {


    @BindView(R.id.zbarview)
    QRCodeView zbarview;

    /**
     * Result code for the finish, chosen by the caller through scan_type_code.
     */
    private int resultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        zbarview.setDelegate(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getPrevIntentBundle();
        resultCode = bundle.getInt("scan_type_code");
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.defFinish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Preview, scan frame and recognition start in that order each time the screen becomes
        // visible.
        zbarview.startCamera();
        zbarview.showScanRect();
        zbarview.startSpot();
    }

    @Override
    protected void onStop() {
        zbarview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zbarview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Intent intent = new Intent();
        intent.putExtra("qr_result", result);
        defFinishWithCode(intent, resultCode);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // On a camera failure the screen stays open with a toast and returns no result.
        showToast("相机错误，请退出后重试");
    }
}
