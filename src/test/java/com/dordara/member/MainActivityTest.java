/*
 * Checks the home screen after login: the store name, last login time and takings per payment
 * channel. It also checks that a refresh with a rejected session, or a logout, both end at the
 * login screen.
 */
package com.dordara.member;

import com.dordara.member.ui.activity.LoginActivity;
import com.dordara.member.ui.activity.SplashActivity;
import com.dordara.member.utils.PreferenceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends ScreenTest {

    private MainActivity home() {
        logIn();
        MainActivity main = next(MainActivity.class);
        // The total reads "0.00" until data arrives, so waiting for another value makes sure the
        // figures have loaded before the assertions run.
        waitFor(() -> !text(main, R.id.tv_all_money).equals("0.00"));
        return main;
    }

    @Test
    public void homeShowsStoreLastLoginAndTakingsPerChannel() {
        MainActivity main = home();
        assertEquals("演示门店", text(main, R.id.tv_name));
        assertEquals("上次登录时间 2026-01-01 09:00:00", text(main, R.id.tv_last_time));
        // The total equals the channel sum: 12.50 + 30.00 + 100.00 + 0.00 = 142.50.
        assertEquals("142.50", text(main, R.id.tv_all_money));
        assertEquals("12.50", text(main, R.id.tv_cash_money));
        assertEquals("30.00", text(main, R.id.tv_wx_money));
        assertEquals("100.00", text(main, R.id.tv_ali_money));
        assertEquals("0.00", text(main, R.id.tv_bank_money));
    }

    @Test
    public void refreshReloadsAndARejectedSessionLeadsToLogin() throws Exception {
        MainActivity main = home();
        // After backend.reset(), the refresh must end at login, with the flag cleared and the home
        // screen finishing.
        backend.reset();
        click(main, R.id.iv_refresh);
        waitForStart();
        next(LoginActivity.class);
        assertFalse(PreferenceManager.getIsLogin());
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionAndTheNextStartShowsLogin() {
        MainActivity main = home();
        click(main, R.id.tv_logout);
        waitForStart();
        next(LoginActivity.class);
        assertFalse(PreferenceManager.getIsLogin());

        launch(SplashActivity.class);
        next(LoginActivity.class);
    }
}
