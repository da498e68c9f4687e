/*
 * Exercises counter payments and card recharges end to end through the screens, the test backend
 * and a file-backed printer. Each test starts on a POS terminal with dordara.printer.out pointing
 * at a fresh temp file. The After method clears that property and dordara.printer.error, which one
 * test sets to force a printer fault. Backend balances are in fen, so a 45.00 stored-value charge
 * appears as 4500.
 */
package com.dordara.member;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;

import com.dordara.member.ui.activity.CollectActivity;
import com.dordara.member.ui.activity.CouponActivity;
import com.dordara.member.ui.activity.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentTest extends ScreenTest {

    /**
     * Recreated before every test, so each test reads only what it printed itself.
     */
    private File receipt;

    @Before
    public void terminal() throws Exception {
        onPosTerminal();
        receipt = File.createTempFile("receipt", ".txt");
        System.setProperty("dordara.printer.out", receipt.getPath());
    }

    @After
    public void clearDevices() {
        System.clearProperty("dordara.printer.out");
        // Only one test sets the error property, but clearing it after every test keeps the fault
        // from reaching later tests.
        System.clearProperty("dordara.printer.error");
    }

    /**
     * Reads the whole file on each call, so later calls see everything printed so far in the test.
     */
    private String printed() throws Exception {
        return new String(Files.readAllBytes(receipt.toPath()), StandardCharsets.UTF_8);
    }

    private static CollectActivity collect() {
        signIn();
        return launch(CollectActivity.class);
    }

    private static void confirmDialog(android.app.Activity screen, String title) {
        View dialog = dialog(screen, "NoticeDialog");
        // The title carries the amount about to be collected, so checking it pins the total before
        // confirming.
        assertEquals(title, text(dialog, R.id.tv_title));
        click(dialog.findViewById(R.id.tv_sure));
    }

    private static com.google.gson.JsonObject member(String id) {
        return row("members", "mb_id", id);
    }

    @Test
    public void collectCashWithLevelDiscountAndCouponThenHomeTakingsGrow() throws Exception {
        logIn();
        MainActivity main = next(MainActivity.class);
        // Home takings start at 142.50. They must reach 227.50 after this sale, which is 142.50 +
        // 85.00.
        waitFor(() -> "142.50".equals(text(main, R.id.tv_all_money)));
        click(main, R.id.rl_retail);
        CollectActivity collect = next(CollectActivity.class);
        click(collect, R.id.rl_cash_pay);
        // Paying with an empty amount is refused first.
        waitForToast("金额不能为0");

        findMember(collect, "13900000001");
        type(collect, R.id.et_amt, "100");
        // Member 1's level takes 10.00 off 100.00.
        assertEquals("-￥10.00", text(collect, R.id.tv_level_discount));
        click(collect, R.id.ll_coupon_deposit);
        CouponActivity coupons = next(CouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(listItem(list, 0));
        returnResult(collect, coupons);
        assertEquals("￥5.00", text(collect, R.id.tv_coupon_deposit));
        // 100.00 − 10.00 level discount − 5.00 coupon = 85.00 to pay.
        assertEquals("￥85.00", text(collect, R.id.tv_real_pay));
        type(collect, R.id.et_amt, "1");
        // An amount of 1 shows a 0.00 stored-value part. The amount is then set back to 100 before
        // paying.
        assertEquals("￥0.00", text(collect, R.id.tv_deposit_pay));
        type(collect, R.id.et_amt, "100");

        click(collect, R.id.rl_cash_pay);
        confirmDialog(collect, "请确认收款85.00元");
        waitForToast("支付成功");
        assertEquals(1, row("coupons", "coupon_id", "C1").get("used").getAsInt());
        // Cash leaves the stored value at 50000 fen while the coupon is marked used.
        assertEquals(50000, member("1").get("deposit").getAsInt());
        assertTrue(printed().contains("签购单(消费)"));
        assertTrue(printed().contains("85.00元"));
        assertTrue(printed().contains("会员卡号"));
        // Each label is padded with spaces before its amount, one per line: level discount 10.00,
        // member price 0.00.
        assertTrue(printed().matches("(?s).*等级优惠 +10\\.00\n.*会员价 +0\\.00\n.*"));
        waitFor(() -> "227.50".equals(text(main, R.id.tv_all_money)));
        assertEquals("97.50", text(main, R.id.tv_cash_money));
        // The amount field is emptied after a successful payment.
        assertEquals("", text(collect, R.id.et_amt));
    }

    @Test
    public void collectByScannedWechatCodeAndRefuseABadAlipayCode() throws Exception {
        CollectActivity collect = collect();
        type(collect, R.id.et_amt, "20");
        click(collect, R.id.rl_wx_pay);
        // The scanned code is submitted as a WeChat payment of 20.00, and the receipt names
        // WeChat.
        scanned(collect, "134567890123456789");
        waitForToast("支付成功");
        assertTrue(printed().contains("微信"));

        type(collect, R.id.et_amt, "30");
        click(collect, R.id.rl_ali_pay);
        // A code that is not a payment code is rejected with a toast asking to scan again.
        scanned(collect, "not-a-payment-code");
        waitForToast("付款码无效，请重新扫码");
    }

    @Test
    public void storedValuePaymentAsksForTheCardPassword() {
        CollectActivity collect = collect();
        findMember(collect, "13900000001");
        type(collect, R.id.et_amt, "50");
        ((SwitchCompat) collect.findViewById(R.id.sc_deposit_pay)).setChecked(true);
        // Turning stored-value payment on shows the submit button, which opens the card-password
        // dialog.
        assertEquals(View.VISIBLE, collect.findViewById(R.id.btn_submit).getVisibility());

        click(collect, R.id.btn_submit);
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.et_pay_pwd)).setText("111111");
        click(pwd.findViewById(R.id.btn_sure));
        waitForToast("支付密码错误");
        // A wrong password charges nothing, so the balance stays at 50000 fen.
        assertEquals(50000, member("1").get("deposit").getAsInt());

        click(collect, R.id.btn_submit);
        pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.et_pay_pwd)).setText("123456");
        click(pwd.findViewById(R.id.btn_sure));
        waitForToast("支付成功");
        // 4500 fen is 50.00 less member 1's level discount, 10% as in the 100.00 case above.
        assertEquals(50000 - 4500, member("1").get("deposit").getAsInt());
        // The stored-value switch is turned off after a successful payment.
        assertFalse(((SwitchCompat) collect.findViewById(R.id.sc_deposit_pay)).isChecked());
    }

    @Test
    public void aPrinterErrorIsShownAndThePaymentStillSucceeds() {
        // This error property makes the print fail. The assertions require both the
        // payment-success toast and the printer's own message.
        System.setProperty("dordara.printer.error", "-40002");
        CollectActivity collect = collect();
        type(collect, R.id.et_amt, "10");
        click(collect, R.id.rl_cash_pay);
        confirmDialog(collect, "请确认收款10.00元");
        waitForToast("支付成功");
        assertTrue(ShadowToast.showedToast("打印机缺纸"));
    }

    @Test
    public void rechargeByTierAndByFreeAmount() throws Exception {
        signIn();
        Intent intent = new Intent(app(), RechargeActivity.class);
        // Member 2 is passed by mobile number, so the screen looks the member up and shows the
        // info panel once found.
        intent.putExtra("mobile", "13900000002");
        RechargeActivity recharge = launch(RechargeActivity.class, intent);
        waitFor(() -> recharge.findViewById(R.id.rl_mb_info).getVisibility() == View.VISIBLE);
        RecyclerView tiers = recharge.findViewById(R.id.recyclerView);
        waitFor(() -> tiers.getAdapter().getItemCount() == 3);
        // With no tier tapped, cash collects 100.00.
        click(recharge, R.id.rl_cash_pay);
        confirmDialog(recharge, "请确认收款100.00元");
        waitForToast("充值成功");
        // Member 2's balance reads 11000 fen after the tier recharge.
        assertEquals(11000, member("2").get("deposit").getAsInt());
        assertTrue(printed().contains("签购单(充值)"));
        // Success closes the recharge screen, so a second launch is needed for the free-amount
        // case.
        assertTrue(recharge.isFinishing());

        RechargeActivity again = launch(RechargeActivity.class, intent);
        waitFor(() -> again.findViewById(R.id.rl_mb_info).getVisibility() == View.VISIBLE);
        click(again, R.id.tv_recharge_free);
        click(again, R.id.rl_cash_pay);
        // Choosing a free amount without typing one is refused.
        waitForToast("请填写金额");
        type(again, R.id.et_amt, "50");
        click(again, R.id.rl_cash_pay);
        confirmDialog(again, "请确认收款50.00元");
        waitForToast("充值成功");
        // 50.00 adds exactly 5000 fen, taking 11000 to 16000, so no bonus is applied.
        assertEquals(16000, member("2").get("deposit").getAsInt());
    }
}
