/*
 * Walks through the member features on screen: list search, filters, refresh and paging, reading a
 * card on the POS terminal, scanning a QR code, and a member's detail, creation, editing,
 * deletion, card binding, reissue and card administration. Tests that need a card set the
 * dordara.card.serial system property, and clearDevices removes it after each test so no serial
 * carries into the next one. The class runs with Robolectric's native graphics mode.
 */
package com.dordara.member;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordara.member.ui.activity.CreateMemberActivity;
import com.dordara.member.ui.activity.MemberDetailActivity;
import com.dordara.member.ui.activity.ReadCardActivity;
import com.dordara.member.ui.activity.ScanActivity;
import com.dordara.member.ui.activity.ShowQrActivity;
import com.dordara.member.ui.activity.UpdateCardInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberTest extends ScreenTest {

    @After
    public void clearDevices() {
        System.clearProperty("dordara.card.serial");
    }

    /**
     * Logs in, switches to the member tab and waits until the list holds rows.
     */
    private MainActivity memberTab() {
        logIn();
        MainActivity main = next(MainActivity.class);
        click(main, R.id.tv_tab_member);
        waitFor(() -> count(main) > 0);
        return main;
    }

    private static int count(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /**
     * days is widened to long through the long literal: 30 days is 2,592,000,000 ms, past the int
     * limit. The date uses the default time zone.
     */
    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    private MemberDetailActivity detail(String mbId) {
        signIn();
        Intent intent = new Intent(app(), MemberDetailActivity.class);
        intent.putExtra("mb_id", mbId);
        MemberDetailActivity detail = launch(MemberDetailActivity.class, intent);
        // The name stays empty until the member loads, so this waits on it.
        waitFor(() -> !text(detail, R.id.tv_name).isEmpty());
        return detail;
    }

    @Test
    public void memberListSearchesFiltersRefreshesAndPages() {
        MainActivity main = memberTab();
        // The first page holds 20 rows, and a pull-up loads the remaining 5 with a success toast.
        // A second pull-up finds nothing, so idle() is used and the count stays at 25.
        assertEquals(20, count(main));

        pull(main.findViewById(R.id.refresh_layout), -400);
        waitFor(() -> count(main) == 25);
        assertEquals("加载成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        pull(main.findViewById(R.id.refresh_layout), -400);
        idle();
        assertEquals(25, count(main));
        // Searching with empty input reloads from the first page, and paging works again from
        // there.
        click(main, R.id.iv_search);
        waitFor(() -> count(main) == 20);
        pull(main.findViewById(R.id.refresh_layout), -400);
        waitFor(() -> count(main) == 25);

        // This partial mobile matches 9 rows; a pull-down afterwards reloads the full first page
        // and empties the search box.
        type(main, R.id.et_input, "1390000000");
        click(main, R.id.iv_search);
        waitFor(() -> count(main) == 9);

        pull(main.findViewById(R.id.refresh_layout), 400);
        waitFor(() -> count(main) == 20);
        assertEquals("", text(main, R.id.et_input));

        // Choosing the pos source option leaves 5 members.
        click(main, R.id.rl_resource);
        click(dialog(main, "MemberResourceDialog").findViewById(R.id.tv_resource_pos));
        waitFor(() -> count(main) == 5);

        // Member 7 gets a trade three days ago and reg_from 1, after which the 15-day filter must
        // leave exactly one row.
        row("members", "mb_id", "7").addProperty("last_trade_time", daysAgo(3) + " 10:00:00");
        row("members", "mb_id", "7").addProperty("reg_from", 1);
        click(main, R.id.rl_time);
        click(dialog(main, "MemberTimeDialog").findViewById(R.id.tv_15d));
        waitFor(() -> count(main) == 1);

        pull(main.findViewById(R.id.refresh_layout), 400);
        waitFor(() -> count(main) == 20);
        click(main, R.id.rl_loyalty);
        View levels = dialog(main, "MemberLevelDialog");
        RecyclerView levelList = levels.findViewById(R.id.recyclerView);
        // Level rows arrive after the dialog opens. Measuring and laying out the list at 1000 by
        // 1000 pixels creates its child views, so getChildAt(3), the fourth level, can be tapped.
        waitFor(() -> levelList.getAdapter() != null && levelList.getAdapter().getItemCount() == 6);
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        levelList.measure(exactly, exactly);
        levelList.layout(0, 0, 1000, 1000);
        click(levelList.getChildAt(3));
        waitFor(() -> count(main) == 5);
    }

    @Test
    public void requestsMadeBackToBackEachSendTheirOwnFields() {
        signIn();
        // The first request's Observable is subscribed only after a second request is built, and
        // it must still return member 1's name.
        io.reactivex.Observable<com.dordara.member.model.resp.MbInfoResp> info =
                com.dordara.member.net.repository.MemberRepository.getInstance().getMbInfo("1");
        com.dordara.member.net.repository.MemberRepository.getInstance().getCardLevelList();
        assertEquals("张伟", info.blockingFirst().getValues().getMb_name());
    }

    @Test
    public void readingAMemberCardOpensThatMember() {
        onPosTerminal();
        // The serial is set before the list opens. The reader finishes with result code 1005 and a
        // card_no extra, which the home screen turns into that member's detail.
        System.setProperty("dordara.card.serial", "78563412");
        MainActivity main = memberTab();
        click(main, R.id.ll_card);
        ReadCardActivity read = next(ReadCardActivity.class);
        waitFor(read::isFinishing);
        assertEquals(1005, shadowOf(read).getResultCode());
        assertEquals("0305419896", shadowOf(read).getResultIntent().getStringExtra("card_no"));
        returnResult(main, read);
        waitForStart();
        MemberDetailActivity detail = next(MemberDetailActivity.class);
        waitFor(() -> "张伟".equals(text(detail, R.id.tv_name)));
    }

    @Test
    public void withNoCardTheReaderKeepsWaitingAndOffTheTerminalItRefuses() {
        onPosTerminal();
        ReadCardActivity read = launch(ReadCardActivity.class);
        // Idling 31 seconds of main-looper time with no card must produce the read-error toast
        // while the screen stays open.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        assertEquals("非接卡读卡异常", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!read.isFinishing());
        // Back ends a waiting read with its screen: no retry runs after it.
        org.robolectric.android.controller.ActivityController<ReadCardActivity> closing =
                org.robolectric.Robolectric.buildActivity(ReadCardActivity.class).setup();
        // After back and a full destroy, another 31 seconds of idling must raise no toast.
        click(closing.get(), R.id.iv_back);
        closing.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // With the build manufacturer changed, the reader must finish at once with result code
        // 1006.
        org.robolectric.shadows.ShadowBuild.setManufacturer("other");
        ReadCardActivity elsewhere = launch(ReadCardActivity.class);
        assertTrue(elsewhere.isFinishing());
        assertEquals(1006, shadowOf(elsewhere).getResultCode());
    }

    @Test
    public void scanningAMemberQrOpensThatMember() throws Exception {
        MainActivity main = memberTab();
        click(main, R.id.ll_scan);
        // The scanned code must open the member whose mobile is 13900000003.
        scanned(main, "600000000003");
        waitForStart();
        MemberDetailActivity detail = next(MemberDetailActivity.class);
        waitFor(() -> "13900000003".equals(text(detail, R.id.tv_mobile)));
    }

    @Test
    public void withoutACameraTheScannerSaysSo() {
        Intent intent = new Intent(app(), ScanActivity.class);
        // With no camera available, the scanner must show its camera error toast.
        intent.putExtra("scan_type_code", 1001);
        launch(ScanActivity.class, intent);
        waitForToast("相机错误，请退出后重试");
    }

    @Test
    public void detailShowsTheMember() {
        // Member 1's stored figures as the detail renders them: the deposit with a yuan sign and
        // two decimals, points as a bare number, and coupons as a count.
        MemberDetailActivity detail = detail("1");
        assertEquals("13900000001", text(detail, R.id.tv_mobile));
        assertEquals("黄金会员", text(detail, R.id.tv_member_grade));
        assertEquals("￥500.00", text(detail, R.id.tv_deposit));
        assertEquals("120", text(detail, R.id.tv_point));
        assertEquals("已绑定实体卡", text(detail, R.id.tv_entity_card));
        assertEquals("正常", text(detail, R.id.tv_card_status));
        assertEquals("1张", text(detail, R.id.tv_coupon_num));
    }

    @Test
    public void createAMemberThenShowItsQrAndDetail() {
        signIn();
        CreateMemberActivity create = launch(CreateMemberActivity.class);
        type(create, R.id.et_name, "新会员");
        // A name alone is incomplete, and a mobile already held by member 1 is refused; a new
        // mobile opens the QR screen and closes the form.
        click(create, R.id.btn_submit);
        waitForToast("请填写完整内容");

        type(create, R.id.et_mobile, "13900000001");
        click(create, R.id.btn_submit);
        waitForToast("该手机号已注册会员");

        type(create, R.id.et_mobile, "13912345678");
        click(create, R.id.btn_submit);
        waitForStart();
        ShowQrActivity show = next(ShowQrActivity.class);
        assertTrue(create.isFinishing());
        click(show, R.id.btn_member_details);
        MemberDetailActivity detail = next(MemberDetailActivity.class);
        waitFor(() -> "新会员".equals(text(detail, R.id.tv_name)));
        assertEquals("13912345678", text(detail, R.id.tv_mobile));
    }

    @Test
    public void editAMemberFromTheDetail() {
        MemberDetailActivity detail = detail("2");
        // The edit form reuses CreateMemberActivity, prefilled from the member; after the update,
        // resuming the detail must reload the new name.
        click(detail, R.id.btn_update);
        CreateMemberActivity edit = next(CreateMemberActivity.class);
        waitFor(() -> "13900000002".equals(text(edit, R.id.et_mobile)));
        type(edit, R.id.et_name, "王小芳");
        click(edit, R.id.btn_submit);
        waitForToast("更新成功");
        assertTrue(edit.isFinishing());

        resume(detail);
        waitFor(() -> "王小芳".equals(text(detail, R.id.tv_name)));
    }

    @Test
    public void deleteAMemberFromTheDetail() {
        MemberDetailActivity detail = detail("3");
        // Deletion closes the detail and removes member 3's row from the backend data.
        click(detail, R.id.btn_delete);
        waitForToast("删除成功");
        assertTrue(detail.isFinishing());
        assertNull(row("members", "mb_id", "3"));
    }

    @Test
    public void bindACardThenReissueOneForAFrozenMember() {
        onPosTerminal();
        System.setProperty("dordara.card.serial", "01020304");
        // Member 4 starts without a card. Reading one binds it while the detail stays open, and
        // card_no_ext then holds the number the test expects for this serial.
        MemberDetailActivity detail = detail("4");
        assertEquals("未绑定实体卡", text(detail, R.id.tv_entity_card));
        click(detail, R.id.ll_entity_card);
        ReadCardActivity read = next(ReadCardActivity.class);
        waitFor(read::isFinishing);
        returnResult(detail, read);
        waitForToast("绑定成功");
        assertTrue(!detail.isFinishing());
        waitFor(() -> "已绑定实体卡".equals(text(detail, R.id.tv_entity_card)));
        assertEquals("0067305985", row("members", "mb_id", "4").get("card_no_ext").getAsString());

        // Freezes the card in the data and sets a new serial. Once resume shows 禁用, reading a card
        // reissues it, restoring 正常 with a new card_no_ext.
        row("members", "mb_id", "4").addProperty("card_status", 0);
        System.setProperty("dordara.card.serial", "0A0B0C0D");
        resume(detail);
        waitFor(() -> "禁用".equals(text(detail, R.id.tv_card_status)));
        click(detail, R.id.ll_entity_card);
        ReadCardActivity reissue = next(ReadCardActivity.class);
        waitFor(reissue::isFinishing);
        returnResult(detail, reissue);
        waitForToast("补办成功");
        waitFor(() -> "正常".equals(text(detail, R.id.tv_card_status)));
        assertEquals("0218893066", row("members", "mb_id", "4").get("card_no_ext").getAsString());
    }

    @Test
    public void aCardBoundToAnotherMemberIsRefused() {
        onPosTerminal();
        // This serial is the card that opened member 1 in readingAMemberCardOpensThatMember, so
        // binding it to member 5 is refused.
        System.setProperty("dordara.card.serial", "78563412");
        MemberDetailActivity detail = detail("5");
        click(detail, R.id.ll_entity_card);
        ReadCardActivity read = next(ReadCardActivity.class);
        waitFor(read::isFinishing);
        returnResult(detail, read);
        waitForToast("该卡已绑定其他会员");
    }

    /**
     * Opens card administration for member 6, passing the card status the screen should assume: 1
     * shows the freeze action and 0 the unfreeze.
     */
    private UpdateCardInfoActivity cardAdmin(int status) {
        Intent intent = new Intent(app(), UpdateCardInfoActivity.class);
        intent.putExtra("mb_id", "6");
        intent.putExtra("card_status", status);
        return launch(UpdateCardInfoActivity.class, intent);
    }

    @Test
    public void cardAdminResetsThePasswordFreezesAndUnfreezes() {
        signIn();
        UpdateCardInfoActivity admin = cardAdmin(1);
        // Each action asks for confirmation first. A password reset sends an SMS to member 6's
        // mobile; freezing sets card_status to 0, and unfreezing with status 0 passed in sets it
        // back to 1.
        click(admin, R.id.rl_reset_password);
        click(dialog(admin, "").findViewById(R.id.tv_sure));
        waitForToast("密码重置成功，请接收短信");
        assertTrue(backend.outbox.get(backend.outbox.size() - 1).startsWith("[sms] to 13900000006: "));

        admin = cardAdmin(1);
        assertEquals("冻结此卡", text(admin, R.id.tv_frozen_mb_card));
        click(admin, R.id.rl_frozen_mb_card);
        click(dialog(admin, "").findViewById(R.id.tv_sure));
        waitForToast("冻结成功");
        assertEquals(0, row("members", "mb_id", "6").get("card_status").getAsInt());

        admin = cardAdmin(0);
        click(admin, R.id.rl_frozen_mb_card);
        click(dialog(admin, "").findViewById(R.id.tv_sure));
        waitForToast("解冻成功");
        assertEquals(1, row("members", "mb_id", "6").get("card_status").getAsInt());
    }
}
