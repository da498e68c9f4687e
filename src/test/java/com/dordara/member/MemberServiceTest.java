/*
 * Exercises a member's coupon pages, SMS list and service log, each screen opened for one member
 * through the mb_id extra. pagesOnAfterAnAdd checks that paging of the SMS and log lists restarts
 * correctly after a new entry reloads the first page.
 */
package com.dordara.member;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.dordara.member.ui.activity.SendCouponActivity;
import com.dordara.member.ui.activity.ServiceLogActivity;
import com.dordara.member.ui.activity.SmsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MemberServiceTest extends ScreenTest {

    /**
     * Also puts a display name, "会员" followed by the id, in mb_name.
     */
    private static Intent forMember(Class<?> cls, String mbId) {
        Intent intent = new Intent(app(), cls);
        intent.putExtra("mb_id", mbId);
        intent.putExtra("mb_name", "会员" + mbId);
        return intent;
    }

    /** The list of one page of SendCouponActivity's pager. */
    private static RecyclerView page(SendCouponActivity coupons, int index) {
        // The index follows the fragment manager's list: the tests use 0 for the member's coupons
        // and 1 for templates. The fragment's view must already exist.
        android.support.v4.app.Fragment fragment = coupons.getSupportFragmentManager().getFragments().get(index);
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Twenty more rows of member 2 make two pages. Once the last page is in, an add reloads page 1
     * and paging goes on from there.
     */
    private static void pagesOnAfterAnAdd(android.app.Activity screen, String table, Runnable add) {
        // Member 2 already has one row here, so 20 copies make 21. Pulling down (positive)
        // refreshes to a first page of 20, and pulling up (negative) loads the rest, giving 21.
        // The add reloads page 1, giving 20 again. The next pull-up must then load both remaining
        // rows, giving 22, which shows the page count was reset rather than kept from before.
        com.google.gson.JsonObject first = row(table, "mb_id", "2");
        for (int i = 0; i < 20; i++) {
            backend.db.getAsJsonArray(table).add(first.deepCopy());
        }
        View layout = screen.findViewById(R.id.refresh_layout);
        pull(layout, 400);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 20);
        pull(layout, -400);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 21);
        add.run();
        waitFor(() -> list(screen).getAdapter().getItemCount() == 20);
        pull(layout, -400);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 22);
    }

    @Test
    public void couponTabShowsTheMembersCoupons() {
        signIn();
        SendCouponActivity coupons = launch(SendCouponActivity.class, forMember(SendCouponActivity.class, "1"));
        RecyclerView held = page(coupons, 0);
        // Member 1 holds one coupon, shown as its amount and the order minimum it needs.
        waitFor(() -> held.getAdapter().getItemCount() == 1);
        assertEquals("5.00元", text(listItem(held, 0), R.id.tv_coupon_name));
        assertEquals("满10.00元可用", text(listItem(held, 0), R.id.tv_coupon_limit));
    }

    @Test
    public void sendACouponFromATemplate() {
        signIn();
        SendCouponActivity coupons = launch(SendCouponActivity.class, forMember(SendCouponActivity.class, "2"));
        RecyclerView templates = page(coupons, 1);
        // A tap on add before the templates have come sends nothing.
        click(coupons.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.btn_add_coupon));
        waitFor(() -> templates.getAdapter().getItemCount() == 3);
        // Selects the second of the three templates before sending; on relaunch, member 2 holds
        // exactly one coupon of 10.00, so the earlier tap sent nothing.
        click(listItem(templates, 1));
        click(coupons.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.btn_add_coupon));
        waitForToast("发送成功");

        SendCouponActivity again = launch(SendCouponActivity.class, forMember(SendCouponActivity.class, "2"));
        RecyclerView held = page(again, 0);
        waitFor(() -> held.getAdapter().getItemCount() == 1);
        assertEquals("10.00元", text(listItem(held, 0), R.id.tv_coupon_name));
    }

    @Test
    public void smsListAndSendingAText() {
        signIn();
        SmsActivity sms = launch(SmsActivity.class, forMember(SmsActivity.class, "2"));
        // Sending empty text is refused. After a send, the list shows the text, the input is
        // cleared, and the last entry in the backend outbox records the text to member 2's mobile.
        click(sms, R.id.tv_send_sms);
        waitForToast("信息内容为空");

        type(sms, R.id.et_sms_content, "生日快乐");
        click(sms, R.id.tv_send_sms);
        waitForToast("发送成功");
        waitFor(() -> list(sms).getAdapter().getItemCount() == 1);
        assertEquals("生日快乐", text(listItem(list(sms), 0), R.id.tv_sms_content));
        assertEquals("", text(sms, R.id.et_sms_content));
        assertEquals("[sms] to 13900000002: 生日快乐", backend.outbox.get(backend.outbox.size() - 1));

        pagesOnAfterAnAdd(sms, "sms", () -> {
            type(sms, R.id.et_sms_content, "周末愉快");
            click(sms, R.id.tv_send_sms);
        });
    }

    @Test
    public void serviceLogListAndAddingAnEntryWithItsType() {
        signIn();
        ServiceLogActivity logs = launch(ServiceLogActivity.class, forMember(ServiceLogActivity.class, "2"));
        // The add opens a NoticeDialog, where sending with no content is refused; type choice 1 is
        // then expected to show as 微信, with operator 店长.
        click(logs, R.id.rl_add_service_log);
        View dialog = dialog(logs, "NoticeDialog");
        click(dialog.findViewById(R.id.btn_send));
        waitForToast("服务日志内容为空");

        ((Spinner) dialog.findViewById(R.id.sp_service_log_type)).setSelection(1);
        ((android.widget.EditText) dialog.findViewById(R.id.et_service_log_content)).setText("回访满意");
        click(dialog.findViewById(R.id.btn_send));
        waitForToast("日志添加成功");
        waitFor(() -> list(logs).getAdapter().getItemCount() == 1);
        View row = listItem(list(logs), 0);
        assertEquals("回访满意", text(row, R.id.tv_content));
        assertEquals("微信", text(row, R.id.tv_type));
        assertEquals("店长", text(row, R.id.tv_operator_name));

        // Each add opens a fresh dialog, so its view is looked up again instead of reusing the
        // first one.
        pagesOnAfterAnAdd(logs, "service_logs", () -> {
            click(logs, R.id.rl_add_service_log);
            View again = dialog(logs, "NoticeDialog");
            ((android.widget.EditText) again.findViewById(R.id.et_service_log_content)).setText("再次回访");
            click(again.findViewById(R.id.btn_send));
        });
    }
}
