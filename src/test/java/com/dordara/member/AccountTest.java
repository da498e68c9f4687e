/*
 * Drives the start-up, login, registration, trial and password-reset screens under Robolectric,
 * typing and clicking through ScreenTest's helpers. Each test checks toasts, which screen comes
 * next and the login state kept in PreferenceManager. SMS codes come from smsCode, so tests can
 * enter the real code.
 */
package com.dordara.member;

import android.content.Intent;

import com.dordara.member.ui.activity.ForgetPasswordActivity;
import com.dordara.member.ui.activity.LoginActivity;
import com.dordara.member.ui.activity.RegisterActivity;
import com.dordara.member.ui.activity.SplashActivity;
import com.dordara.member.ui.activity.TrialActivity;
import com.dordara.member.utils.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountTest extends ScreenTest {

    /**
     * Matches a real launcher start: the MAIN action with the LAUNCHER category, aimed at
     * SplashActivity.
     */
    private static Intent launcher() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(app(), SplashActivity.class);
        return intent;
    }

    @Test
    public void startUpOpensLoginUntilLoggedInThenHome() {
        // With no login stored, the splash finishes at once and login follows; after
        // setIsLogin(true), the same start leads to the home screen instead.
        assertTrue(launch(SplashActivity.class, launcher()).isFinishing());
        next(LoginActivity.class);

        PreferenceManager.setIsLogin(true);
        launch(SplashActivity.class, launcher());
        next(MainActivity.class);
    }

    @Test
    public void loginChecksFieldsAndPasswordAndRemembersTheAccount() {
        LoginActivity login = launch(LoginActivity.class);
        // An empty form is refused before any credentials are checked; a wrong password afterwards
        // must leave the login flag false.
        click(login, R.id.btn_login);
        waitForToast("请填写完整登录信息");

        type(login, R.id.et_account, "demo");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        waitForToast("账号或密码错误");
        assertFalse(PreferenceManager.getIsLogin());

        type(login, R.id.et_password, "demo123");
        // Ticking remember before a successful login must make the next login screen open
        // prefilled with both account and password.
        click(login, R.id.cb_remember);
        click(login, R.id.btn_login);
        waitForStart();
        next(MainActivity.class);
        assertTrue(PreferenceManager.getIsLogin());
        assertTrue(login.isFinishing());

        LoginActivity again = launch(LoginActivity.class);
        assertEquals("demo", text(again, R.id.et_account));
        assertEquals("demo123", text(again, R.id.et_password));
        // The password is not written to the log.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("demo123")));

        // Logging in with remember unticked forgets what was kept.
        click(again, R.id.cb_remember);
        // Logging in again with the box now unticked must clear the kept password and leave
        // remember unchecked on the next screen.
        click(again, R.id.btn_login);
        waitForStart();
        LoginActivity third = launch(LoginActivity.class);
        assertEquals("", text(third, R.id.et_password));
        assertFalse(((android.widget.CheckBox) third.findViewById(R.id.cb_remember)).isChecked());
    }

    @Test
    public void registerPosWithSmsCode() {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.et_mobile, "13911112222");
        click(register, R.id.tv_send_verf);
        waitForToast("发送成功");

        type(register, R.id.et_store_name, "新店");
        type(register, R.id.et_name, "王五");
        // Picks a code certain to be wrong: "111111" when the real code happens to be "000000",
        // otherwise "000000".
        type(register, R.id.et_verf, "000000".equals(smsCode("13911112222")) ? "111111" : "000000");
        click(register, R.id.btn_register);
        waitForToast("验证码错误");

        type(register, R.id.et_verf, smsCode("13911112222"));
        click(register, R.id.btn_register);
        // Success is seen as a stored auth key; confirming the NoticeDialog then leads home.
        waitFor(() -> !PreferenceManager.getAuthKey().isEmpty());
        click(dialog(register, "NoticeDialog").findViewById(R.id.tv_sure));
        next(MainActivity.class);
    }

    @Test
    public void trialJoinsTheDemoStore() {
        TrialActivity trial = launch(TrialActivity.class);
        // Submitting with nothing filled is refused; a mobile and its code later land on the home
        // screen with a POS code stored.
        click(trial, R.id.btn_submit);
        waitForToast("请填写完整信息");

        type(trial, R.id.et_mobile, "13700001111");
        click(trial, R.id.tv_send_verf);
        waitForToast("发送成功");
        type(trial, R.id.et_verf, smsCode("13700001111"));
        click(trial, R.id.btn_submit);
        waitForStart();
        next(MainActivity.class);
        assertFalse(PreferenceManager.getPosCode().isEmpty());
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() {
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        type(forget, R.id.et_mobile, "13800000000");
        click(forget, R.id.tv_send_verf);
        waitForToast("发送成功");

        type(forget, R.id.et_verf, smsCode("13800000000"));
        type(forget, R.id.et_new_pwd, "new-pass");
        // The confirmation differs by one character, so the mismatch toast must appear.
        type(forget, R.id.et_confirm_pwd, "new-pas");
        click(forget, R.id.btn_submit);
        waitForToast("两次密码输入不符，请重新输入");

        type(forget, R.id.et_confirm_pwd, "new-pass");
        click(forget, R.id.btn_submit);
        // Success shows a NoticeDialog; confirming it closes the screen, and the new password must
        // then log in.
        waitFor(() -> forget.getFragmentManager().findFragmentByTag("NoticeDialog") != null);
        click(dialog(forget, "NoticeDialog").findViewById(R.id.tv_sure));
        assertTrue(forget.isFinishing());

        logIn("new-pass");
        next(MainActivity.class);
    }

    @Test
    public void sendingACodeToAnUnknownStaffMobileIsRefused() {
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        type(forget, R.id.et_mobile, "13000000000");
        // A mobile with no staff account is refused as soon as the code is requested.
        click(forget, R.id.tv_send_verf);
        waitForToast("该手机号未注册");
    }
}
