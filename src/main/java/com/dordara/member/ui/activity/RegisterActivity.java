/*
 * Runs the merchant registration screen. It collects a store name, contact name, mobile number and
 * verification code, asks LoginRepository for SMS codes and submits the registration. On success
 * it saves the returned auth key and pos code and offers to open MainActivity. Both requests show
 * a loading indicator, run through RxSchedulers.io_main() and hide the indicator on success or
 * error. One shared countdown timer locks the send-code label for a minute after each successful
 * send, and onDestroy cancels it.
 */
package com.dordara.member.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordara.member.MainActivity;
import com.dordara.member.R;
import com.dordara.member.base.BaseActivity;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.LoginRepository;
import com.dordara.member.ui.dialog.NoticeDialog;
import com.dordara.member.utils.DeviceUtils;
import com.dordara.member.utils.PreferenceManager;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_store_name)
    EditText mEtStoreName;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_verf)
    EditText mEtVerf;
    @BindView(R.id.tv_send_verf)
    TextView mTvSend;
    @BindView(R.id.tv_pos_type)
    TextView tvPosType;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * 60 * 1000 ms total with 1000 ms ticks, so the label counts down through roughly 59s to 0s
     * before onFinish re-enables it.
     */
    MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The device id is shown as the serial number so the user can see which terminal is being
        // registered.
        tvSn.setText(DeviceUtils.getDeviceId());
        // This label follows the same DeviceUtils.isPhone() check that picks posType in
        // registerPos, so the shown type matches what is sent.
        if (DeviceUtils.isPhone()) {
            tvPosType.setText("手机");
        } else {
            tvPosType.setText("专用设备");
        }
    }


    private void sendCode() {
        // Only emptiness is checked; any non-empty text goes to the server, which decides whether
        // the number is valid.
        if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
            showShortToast("请填写手机号");
        } else {
            showLoading();
            LoginRepository.getInstance().sendMobileCode(mEtMobile.getText().toString())
                    .compose(RxSchedulers.io_main())
                    .subscribe(resp -> {
                        // Loading is hidden before branching so it is cleared whether the server
                        // accepts or rejects the request.
                        hideLoading();
                        if (resp.getCode() == 200) {
                            showShortToast("发送成功");
                            // The countdown starts only after a 200 response, so a rejected or
                            // failed send leaves the label clickable for an immediate retry.
                            myCountDownTimer.start();
                        } else {
                            showShortToast(resp.getMsg());
                        }
                    }, e -> {
                        showShortToast("未知错误");
                        hideLoading();
                    });
        }
    }

    private void registerPos() {
        // All four fields must be non-empty; TextUtils.isEmpty takes the CharSequence from getText
        // directly, so no toString is needed here.
        if (TextUtils.isEmpty(mEtMobile.getText())
                || TextUtils.isEmpty(mEtName.getText())
                || TextUtils.isEmpty(mEtStoreName.getText())
                || TextUtils.isEmpty(mEtVerf.getText())) {
            showShortToast("请填写完整信息");
        } else {
            showLoading();

            //注册
            String posType = "1";
            if (DeviceUtils.isPhone()) {
                posType = "4";
            }

            LoginRepository.getInstance().registerPos(mEtMobile.getText().toString(), mEtVerf.getText().toString(), mEtStoreName.getText().toString(), mEtName.getText().toString(), posType)
                    .compose(RxSchedulers.io_main())
                    .subscribe(resp -> {
                        hideLoading();
                        if (resp.getCode() == 200) {
                            // Credentials are stored before the dialog opens, so they are already
                            // saved when the user confirms and MainActivity starts.
                            PreferenceManager.setAuthKey(resp.getValues().getAuth_key());
                            PreferenceManager.setPosCode(resp.getValues().getPos_code());
                            openDialog();
                        } else {
                            showShortToast(resp.getMsg());
                        }
                    }, e -> {
                        hideLoading();
                        showShortToast("未知错误");
                    });
        }
    }

    /**
     * Inner class so ticks can update the activity's mTvSend and read its resources.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // When isFinish() returns true the tick changes no views.
            if (isFinish()) {
                return;
            }
            mTvSend.setClickable(false);
            // Integer division turns remaining milliseconds into whole seconds, e.g. 59400 ms
            // shows "(59s)".
            mTvSend.setText("(" + l / 1000 + "s)");
            mTvSend.setTextColor(getResources().getColor(R.color.textcolor2));
        }

        @Override
        public void onFinish() {
            if (isFinish()) {
                return;
            }
            // Restores the original label, clickability and primary color so a new code can be
            // requested.
            mTvSend.setText("获取验证码");
            mTvSend.setClickable(true);
            mTvSend.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    private void openDialog() {
        // Confirming closes this screen and opens MainActivity; cancelling leaves the user on the
        // registration screen.
        NoticeDialog noticeDialog = NoticeDialog.getNoticeDialog("注册成功，是否立即登录");
        noticeDialog.setOnNoticeDialogListener(new NoticeDialog.OnNoticeDialogListener() {
            @Override
            public void sure(String str) {
                defFinish();
                openActivity(MainActivity.class);
            }

            @Override
            public void cancel(String str) {

            }
        });
        noticeDialog.show(getFragmentManager(), "NoticeDialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick/onFinish calls from reaching this activity's views after
        // it is destroyed.
        myCountDownTimer.cancel();
    }

    @OnClick({R.id.iv_back, R.id.btn_register,R.id.tv_send_verf})
    public void OnClick(View view) {
        // One handler serves three views, dispatched by id; the binding class forwards every bound
        // click here.
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.btn_register:
                registerPos();
                break;
            case R.id.tv_send_verf:
                sendCode();
                break;
            default:
                break;
        }
    }
}
