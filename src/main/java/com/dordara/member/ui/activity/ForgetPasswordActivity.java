/*
 * Runs a password reset by phone: the user enters a mobile number, requests a verification code,
 * then submits the code with a new password typed twice. Taps on the back icon, the send-code text
 * and the submit button reach onViewClicked, which dispatches to sendCode or
 * retrievedStaffPasswordPos. Both call LoginRepository through RxSchedulers.io_main between
 * showLoading and hideLoading, and count response code 200 as success. A sent code starts the
 * shared countdown, which locks the send-code text until it ends; onDestroy cancels it.
 */
package com.dordara.member.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.base.BaseActivity;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.LoginRepository;
import com.dordara.member.ui.dialog.NoticeDialog;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verf)
    EditText etVerf;
    @BindView(R.id.tv_send_verf)
    TextView tvSendVerf;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Shared by every code request: 60 * 1000 = 60,000 ms in all, ticking each 1,000 ms, so the
     * send-code text stays locked for about a minute after each successful send.
     */
    MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_send_verf, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.tv_send_verf:
                sendCode();
                break;
            case R.id.btn_submit:
                retrievedStaffPasswordPos();
                break;
            default:
                break;
        }
    }

    /**
     * Only an empty mobile field is refused; the number goes out as typed with no format check.
     * hideLoading runs in both the reply and the error callback, so the loading indicator does not
     * outlive the request.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(etMobile.getText().toString())){
            showShortToast("请填写手机号");
        }else {

            showLoading();
                LoginRepository.getInstance()
                        .sendMobileCodeForgetPwd(etMobile.getText().toString())
                        .compose(RxSchedulers.io_main())
                        .subscribe(
                                resp -> {
                                    hideLoading();

                                    // Code 200 starts the lockout; any other code shows the
                                    // server's message and leaves the send-code text usable for a
                                    // retry.
                                    if (resp.getCode() == 200) {
                                        showShortToast("发送成功");
                                        myCountDownTimer.start();
                                    }else {
                                        showShortToast(resp.getMsg());
                                    }

                                },
                                e ->{
                                    showShortToast("未知错误");
                                    hideLoading();
                                });
        }
    }

    /**
     * Checks run in order: all four fields must be non-empty, then the new and confirmed passwords
     * must match exactly with no trimming, so "abc1" and "abc1 " are refused; only then are
     * mobile, code and new password sent.
     */
    private void retrievedStaffPasswordPos() {
        if (TextUtils.isEmpty(etMobile.getText()) || TextUtils.isEmpty(etNewPwd.getText())
                || TextUtils.isEmpty(etConfirmPwd.getText())|| TextUtils.isEmpty(etVerf.getText())) {
            showShortToast("请填写完整信息");
            return;
        }
        if (!etConfirmPwd.getText().toString().equals(etNewPwd.getText().toString())){
            showShortToast("两次密码输入不符，请重新输入");
        }else {
            showLoading();
            LoginRepository.getInstance()
                    .retrievedStaffPassword(etMobile.getText().toString(),etVerf.getText().toString(),
                            etNewPwd.getText().toString())
                    .compose(RxSchedulers.io_main())
                    .subscribe(
                            resp -> {
                                hideLoading();

                                if (resp.getCode() == 200) {
                                    openDialog();
                                }else {
                                    showShortToast(resp.getMsg());
                                }

                            },
                            e ->{
                                hideLoading();
                                showShortToast("未知错误");

                            });

        }
    }

    /**
     * Confirming the dialog closes the screen; cancelling does nothing and keeps the filled-in
     * form in place.
     */
    private void openDialog() {
        NoticeDialog noticeDialog = NoticeDialog.getNoticeDialog("修改成功，是否立即登录");
        noticeDialog.setOnNoticeDialogListener(new NoticeDialog.OnNoticeDialogListener() {
            @Override
            public void sure(String content) {
                defFinish();
            }

            @Override
            public void cancel(String content) {

            }
        });
        noticeDialog.show(getFragmentManager(), "NoticeDialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from reaching views of a destroyed activity.
        myCountDownTimer.cancel();
    }

    /**
     * Each tick disables the send-code text and shows the seconds left; the finish restores its
     * label, colour and clickability.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Returns early when isFinish() reports true, leaving the views untouched.
            if (isFinish()) {
                return;
            }
            tvSendVerf.setClickable(false);
            // Integer division truncates: 59,980 ms left shows "(59s)", and 1,500 ms shows "(1s)".
            tvSendVerf.setText("(" + millisUntilFinished / 1000 + "s)");
            tvSendVerf.setTextColor(getResources().getColor(R.color.textcolor2));
        }

        @Override
        public void onFinish() {
            if (isFinish()) {
                return;
            }
            tvSendVerf.setText("获取验证码");
            tvSendVerf.setClickable(true);
            tvSendVerf.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }
}
