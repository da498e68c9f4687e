/*
 * Tests the store pages reached from the home screen's "更多" menu, using ScreenTest's helpers
 * against the backend. Each test logs in as the demo staff member, opens one page by its position
 * in that menu, and waits on what the page loads before asserting on its views or on the backend's
 * rows. Toasts are matched per click, since click clears the earlier ones first.
 */
package com.dordara.member;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.dordara.member.ui.activity.AboutActivity;
import com.dordara.member.ui.activity.InviteFriendActivity;
import com.dordara.member.ui.activity.NetPrinterListActivity;
import com.dordara.member.ui.activity.PrintSettingActivity;
import com.dordara.member.ui.activity.StoreQrActivity;
import com.dordara.member.ui.activity.UpdateStaffPwdActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics gives the QR images real bitmaps whose width showsQr can read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest extends ScreenTest {

    /** Opens one store page from the home screen's "更多" menu. */
    private static <T extends Activity> T fromMenu(Class<T> page, int item) {
        // logIn leaves the home screen's start pending, and next consumes it and builds the
        // screen.
        logIn();
        MainActivity main = next(MainActivity.class);
        click(main, R.id.tv_more);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly rather than tapping the popup; item is a position in
        // menu order, as these tests use it: 0 store QR, 1 invite, 2 staff password, 3 print
        // settings, 4 about.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
        return next(page);
    }

    /** True once the view shows a QR image (240 px) rather than its placeholder. */
    private static boolean showsQr(Activity screen, int id) {
        ImageView image = screen.findViewById(id);
        // The 240 matches the size BackendServer.qrDataUri renders its codes at.
        return image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 240;
    }

    @Test
    public void storeQrCodesShow() {
        StoreQrActivity qr = fromMenu(StoreQrActivity.class, 0);
        // Only the first image is waited for; the other four are asserted at once, so they must
        // already show by then.
        waitFor(() -> showsQr(qr, R.id.iv_join_mb));
        for (int id : new int[]{R.id.iv_recharge_qr, R.id.iv_payment_qr, R.id.iv_in_store, R.id.iv_join_active_qr}) {
            assertEquals(true, showsQr(qr, id));
        }
    }

    @Test
    public void inviteShowsTheShareQr() {
        InviteFriendActivity invite = fromMenu(InviteFriendActivity.class, 1);
        waitFor(() -> showsQr(invite, R.id.iv_about_pos_qr));
    }

    @Test
    public void aboutShowsThePosStoreAndVersion() {
        AboutActivity about = fromMenu(AboutActivity.class, 4);
        // Only the store name is waited for; the other fields are read right after it appears.
        waitFor(() -> "演示门店".equals(text(about, R.id.tv_store_name)));
        assertEquals("M0008", text(about, R.id.tv_store_no));
        // Compared with the first pos row of store 1 in the backend rather than with a fixed
        // value.
        assertEquals(row("pos", "store_id", "1").get("pos_code").getAsString(), text(about, R.id.tv_pos_code));
        assertEquals(row("pos", "store_id", "1").get("pos_name").getAsString(), text(about, R.id.tv_pos_name));
        assertEquals(android.os.Build.SERIAL, text(about, R.id.tv_sn));
        assertEquals("1.0.0", text(about, R.id.tv_version_name));
        assertEquals("1", text(about, R.id.tv_version_no));
    }

    @Test
    public void changeTheStaffPasswordThenLogInWithIt() {
        UpdateStaffPwdActivity change = fromMenu(UpdateStaffPwdActivity.class, 2);
        // With every field empty the old-password prompt comes first; each later step fills just
        // enough to reach the next check.
        click(change, R.id.btn_update);
        waitForToast("请输入旧密码");
        type(change, R.id.et_old_pwd, "wrong");
        type(change, R.id.et_new_pwd, "next-pass");
        // One letter short of the new password, so the two entries differ.
        type(change, R.id.et_confirm_pwd, "next-pas");
        click(change, R.id.btn_update);
        waitForToast("新密码两次输入不一致");
        type(change, R.id.et_confirm_pwd, "next-pass");
        click(change, R.id.btn_update);
        // With both new entries matching, only the wrong old password is left to be refused.
        waitForToast("旧密码错误");
        type(change, R.id.et_old_pwd, "demo123");
        click(change, R.id.btn_update);
        waitForToast("密码修改成功");

        // A fresh login screen with the new password; waitForStart times out if the change did not
        // hold.
        logIn("next-pass");
        next(MainActivity.class);
    }

    @Test
    public void printerSettingsBindANetworkPrinterAndSetUpTheTerminalsOwn() {
        PrintSettingActivity settings = fromMenu(PrintSettingActivity.class, 3);
        click(settings, R.id.rl_net_print);
        NetPrinterListActivity printers = next(NetPrinterListActivity.class);
        RecyclerView list = printers.findViewById(R.id.recyclerView);
        // Row 1 is the kitchen printer, still unbound.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View kitchen = listItem(list, 1);
        assertEquals("后厨打印机", text(kitchen, R.id.tv_printer_name));
        assertEquals("绑定", text(kitchen, R.id.tv_printer_bind));
        click(kitchen.findViewById(R.id.tv_printer_bind));
        waitForToast("设置成功");
        // The list is laid out again on each poll, so the row reflects the rebound adapter.
        waitFor(() -> "解除绑定".equals(text(listItem(list, 1), R.id.tv_printer_bind)));
        assertEquals(1, row("printers", "printer_id", "NP2").get("isbind").getAsInt());

        click(settings, R.id.rl_pos_print);
        // The default build is not a supported device, so the terminal's own printer is refused.
        waitForToast("未适配打印设备类型");
        // Sets the build's manufacturer and model to the terminal's, so the same tap now succeeds.
        onPosTerminal();
        click(settings, R.id.rl_pos_print);
        waitForToast("本机打印机已设置");
    }
}
