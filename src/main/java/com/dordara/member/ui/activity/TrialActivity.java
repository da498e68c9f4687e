/*
 * Runs the trial sign-up screen: the user enters a phone number, asks for a code and submits both.
 * sendCode and tryoutPos call LoginRepository, compose the result with RxSchedulers.io_main and
 * show a loading indicator around each request. A reply code of 200 counts as success: a sent code
 * starts a 60-second countdown that locks the send label, and a successful trial stores the
 * returned auth key and pos code and opens MainActivity. Any other code shows the server message,
 * and a thrown error shows a generic toast.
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
import com.dordara.member.model.resp.CommonResp;
import com.dordara.member.model.resp.RegisterPosResp;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.LoginRepository;
import com.dordara.member.utils.DeviceUtils;
import com.dordara.member.utils.PreferenceManager;

public class TrialActivity extends BaseActivity {
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_verf)
    EditText mEtVerf;
    @BindView(R.id.tv_send_verf)
    TextView mTvSend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trial;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 60,000 ms in 1,000 ms steps gives a 60-second lockout with one label update per second; the
     * timer is created with the activity and cancelled in onDestroy.
     */
    MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    /**
     * 发送验证码
     *
     */
    private void sendCode() {
        // No request is made without a phone number.
        if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
            showShortToast("请填写手机号");
            return;
        }
        showLoading();
        LoginRepository.getInstance().sendMobileCodeTryOut(mEtMobile.getText().toString())
                .compose(RxSchedulers.<CommonResp>io_main())
                .subscribe(commonResp -> {
                            hideLoading();
                            if (commonResp.getCode() == 200) {
                                showShortToast("发送成功");
                                myCountDownTimer.start();
                            } else {
                                showShortToast(commonResp.getMsg());
                            }
                        }
                        , throwable -> {
                            showShortToast("未知错误");
                            hideLoading();
                        });
    }

    /**
     * 获取pos机信息
     */
    private void tryoutPos() {
        if (TextUtils.isEmpty(mEtMobile.getText()) || TextUtils.isEmpty(mEtVerf.getText())) {
            showShortToast("请填写完整信息");
            return;
        }
        showLoading();
        // The type sent with the trial request depends only on DeviceUtils.isPhone(): "4" when it
        // returns true, "1" otherwise.
        String type = "";
        if (DeviceUtils.isPhone()) {
            type = "4";
        } else {
            type = "1";
        }

        LoginRepository.getInstance().tryOutPos(mEtMobile.getText().toString(), mEtVerf.getText().toString(), type)
                .compose(RxSchedulers.<RegisterPosResp>io_main())
                .subscribe(registerPosResp -> {
                    hideLoading();
                    if (registerPosResp.getCode() == 200) {
                        // The auth key and pos code are saved before defFinish runs and
                        // MainActivity opens.
                        PreferenceManager.setAuthKey(registerPosResp.getValues().getAuth_key());
                        PreferenceManager.setPosCode(registerPosResp.getValues().getPos_code());
                        defFinish();
                        openActivity(MainActivity.class);
                    } else {
                        showShortToast(registerPosResp.getMsg());
                    }

                }, throwable -> {
                    hideLoading();
                    showShortToast("未知错误");
                });
    }

    @OnClick({R.id.iv_back, R.id.btn_submit, R.id.tv_send_verf})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.btn_submit:
                tryoutPos();
                break;
            case R.id.tv_send_verf:
                sendCode();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching mTvSend after the screen is torn down.
        myCountDownTimer.cancel();
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Both callbacks return early when isFinish() is true, leaving the label untouched.
            if (isFinish()) {
                return;
            }
            mTvSend.setClickable(false);
            // Integer division drops the fraction, so 45,300 ms left shows as (45s).
            mTvSend.setText("(" + millisUntilFinished / 1000 + "s)");
            mTvSend.setTextColor(getResources().getColor(R.color.textcolor2));

        }

        @Override
        public void onFinish() {
            if (isFinish()) {
                return;
            }
            // At the end the label text, clickability and color are restored so another code can
            // be requested.
            mTvSend.setText("获取验证码");
            mTvSend.setClickable(true);
            mTvSend.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }
}
