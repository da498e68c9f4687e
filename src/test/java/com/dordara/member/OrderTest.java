/*
 * Drives the order-history screen and the two order-detail screens against the test backend's
 * fixture rows. It lists each tab, opens details, cancels an unpaid retail order, revokes a paid
 * collect order and reprints receipts. Helpers reach an OrderActivity by logging in and tapping
 * the home order entry, then pick a pager page and wait for its expected row count. The reprint
 * test points the dordara.printer.out system property at a temp file and reads what was printed
 * from that file.
 */
package com.dordara.member;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordara.member.ui.activity.FreeOrderDetailActivity;
import com.dordara.member.ui.activity.OrderActivity;
import com.dordara.member.ui.activity.RechargeOrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderTest extends ScreenTest {

    @After
    public void clearPrinter() {
        // System properties last for the whole JVM. Without clearing, a later test would still
        // print into this test's temp file.
        System.clearProperty("dordara.printer.out");
    }

    /** The order list of one tab of the order history, once loaded. */
    private static RecyclerView tab(OrderActivity orders, int index, int rows) {
        ViewPager pager = orders.findViewById(R.id.vp_order);
        // The page is switched and the looper idled before the adapter is asked for the fragment
        // and its list.
        pager.setCurrentItem(index);
        idle();
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // The caller's row count doubles as the loaded signal, so a wrong count shows up as this
        // wait never being met rather than as a failed assertion.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static OrderActivity orders() {
        // Goes through login and the home screen, so the order screen opens the way a user reaches
        // it.
        logIn();
        MainActivity main = next(MainActivity.class);
        click(main, R.id.rl_order);
        return next(OrderActivity.class);
    }

    private static String printed(File receipt) {
        try {
            // The file is read whole as UTF-8 on each call. An IO failure becomes an
            // AssertionError, so callers, including the waitFor lambdas, handle no checked
            // exception.
            return new String(Files.readAllBytes(receipt.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static FreeOrderDetailActivity freeDetail(String id) {
        // Opens the collect-order detail directly by its id extra. A non-empty pay amount is taken
        // as the sign that the detail has loaded.
        Intent intent = new Intent(app(), FreeOrderDetailActivity.class);
        intent.putExtra("free_order_id", id);
        FreeOrderDetailActivity detail = launch(FreeOrderDetailActivity.class, intent);
        waitFor(() -> !text(detail, R.id.tv_order_pay_amt).isEmpty());
        return detail;
    }

    @Test
    public void collectOrdersNewestFirstWithStatusAndPayTypeThenDetail() {
        OrderActivity orders = orders();
        RecyclerView list = tab(orders, 0, 3);
        // Row 0 is the newest order, still awaiting collection at 8.00. Row 1 is a collected order
        // paid by WeChat.
        assertEquals("待收款", text(listItem(list, 0), R.id.tv_collect_status));
        assertEquals("￥8.00", text(listItem(list, 0), R.id.tv_collect_amt));
        assertEquals("已收款", text(listItem(list, 1), R.id.tv_collect_status));
        assertEquals("微信", text(listItem(list, 1), R.id.tv_pay_type));
        assertEquals("12:00:00", text(listItem(list, 0), R.id.tv_order_time));

        // The detail's amount arrives after the screen opens, so the test waits for 30.00 before
        // checking status, pay type, operator and order number.
        click(listItem(list, 1));
        FreeOrderDetailActivity detail = next(FreeOrderDetailActivity.class);
        waitFor(() -> "¥30.00".equals(text(detail, R.id.tv_order_pay_amt)));
        assertEquals("已支付", text(detail, R.id.tv_order_pay_status));
        assertEquals("微信", text(detail, R.id.tv_order_pay_type));
        assertEquals("店长", text(detail, R.id.tv_operator_name));
        assertEquals("100002", text(detail, R.id.tv_order_no));
    }

    @Test
    public void rechargeOrdersAndTheirDetail() {
        OrderActivity orders = orders();
        // Page 1 holds the single recharge order. Its note is the tier label, recharge 100 and get
        // 10 free.
        RecyclerView list = tab(orders, 1, 1);
        assertEquals("已收款", text(listItem(list, 0), R.id.tv_recharge_status));
        assertEquals("充100送10", text(listItem(list, 0), R.id.tv_note));

        click(listItem(list, 0));
        RechargeOrderDetailActivity detail = next(RechargeOrderDetailActivity.class);
        // The detail shows the 100.00 recharged and the 10.00 gift separately, paid by Alipay.
        waitFor(() -> "¥100.00".equals(text(detail, R.id.tv_order_recharge_amt)));
        assertEquals("¥10.00", text(detail, R.id.tv_order_give_amt));
        assertEquals("支付宝", text(detail, R.id.tv_order_recharge_type));
        assertEquals("李娜", text(detail, R.id.tv_member_name));
    }

    @Test
    public void retailOrdersAndCancellingAnUnpaidOne() {
        OrderActivity orders = orders();
        RecyclerView list = tab(orders, 2, 1);
        View unpaid = listItem(list, 0);
        // Page 2 lists retail orders. An unpaid one shows a cancel action, and after cancelling
        // the row turns to closed and the action is gone.
        assertEquals("待支付", text(unpaid, R.id.tv_order_status));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tv_cancel_order).getVisibility());
        click(unpaid.findViewById(R.id.tv_cancel_order));
        waitFor(() -> "已关闭".equals(text(listItem(list, 0), R.id.tv_order_status)));
        assertEquals(View.GONE, listItem(list, 0).findViewById(R.id.tv_cancel_order).getVisibility());
    }

    @Test
    public void revokingAPaidCollectOrderGivesTheStoredValueBack() {
        signIn();
        // Builds a paid collect order for member 1 by copying fixture order 2. It gets a fresh id
        // and order number, a 20.00 stored-value part (2000 fen) and coupon C1, which is marked
        // used to match.
        JsonObject paid = row("free_orders", "id", "2").deepCopy();
        paid.addProperty("id", "9");
        paid.addProperty("order_no", "F9");
        paid.addProperty("mb_id", "1");
        paid.addProperty("deposit_amt", 2000);
        paid.addProperty("coupon_id", "C1");
        row("coupons", "coupon_id", "C1").addProperty("used", 1);
        backend.db.getAsJsonArray("free_orders").add(paid);

        click(freeDetail("9"), R.id.btn_revoke_order);
        waitForToast("撤销成功");
        // Revoking refunds the stored value and frees the coupon. 52000 fen is the 2000 refunded
        // on top of member 1's 50000 balance, which PaymentTest also reads. Status 3 is the state
        // that revoking leaves.
        assertEquals(52000, row("members", "mb_id", "1").get("deposit").getAsInt());
        assertEquals(0, row("coupons", "coupon_id", "C1").get("used").getAsInt());
        assertEquals(3, row("free_orders", "id", "9").get("order_status").getAsInt());

        // Order 3 is unpaid, so revoking is refused with a toast.
        click(freeDetail("3"), R.id.btn_revoke_order);
        waitForToast("订单未支付，不能撤销");
    }

    @Test
    public void reprintFromACollectAndARechargeOrderDetail() throws Exception {
        onPosTerminal();
        File receipt = File.createTempFile("receipt", ".txt");
        System.setProperty("dordara.printer.out", receipt.getPath());
        signIn();
        Intent free = new Intent(app(), FreeOrderDetailActivity.class);
        free.putExtra("free_order_id", "1");
        FreeOrderDetailActivity early = launch(FreeOrderDetailActivity.class, free);
        // Taps before the detail has come do nothing.
        click(early, R.id.btn_print_order);
        click(early, R.id.btn_revoke_order);
        // A fresh detail for the same order is loaded before printing, and the file must then hold
        // the consumption receipt title.
        click(freeDetail("1"), R.id.btn_print_order);
        waitForToast("打印成功");
        waitFor(() -> printed(receipt).contains("签购单(消费)"));

        Intent intent = new Intent(app(), RechargeOrderDetailActivity.class);
        intent.putExtra("recharge_order_id", "4");
        RechargeOrderDetailActivity recharge = launch(RechargeOrderDetailActivity.class, intent);
        // The recharge detail is tapped once before its amount shows and once after. Only the
        // outcome of the later tap is asserted.
        click(recharge, R.id.btn_print_order);
        waitFor(() -> !text(recharge, R.id.tv_order_recharge_amt).isEmpty());
        click(recharge, R.id.btn_print_order);
        waitFor(() -> printed(receipt).contains("签购单(充值)"));
        // Besides the file, the test backend's outbox must record a reprint that names the
        // recharge order number.
        assertTrue(backend.outbox.contains("[printer] reprint of R202601020004"));
    }
}
