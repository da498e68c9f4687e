/*
 * Covers the goods screen's cart and the retail checkout screen. It adds goods from category tabs,
 * edits and clears the cart, searches, and pays for the cart by cash, stored value or a scanned
 * code. retail() waits until both category fragments exist, and category() taps a tab in the
 * vertical strip, then takes the list from the fragment at the same index. Tests then check
 * totals, the printed receipt, and the stock and order rows left in the test backend.
 */
package com.dordara.member;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;

import com.dordara.member.ui.activity.RetailActivity;
import com.dordara.member.ui.activity.RetailCollectActivity;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import q.rorbin.verticaltablayout.VerticalTabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


public class RetailTest extends ScreenTest {

    @After
    public void clearDevices() {
        // Only one test sets this property, but clearing it after each test keeps receipts from
        // leaking into the next test.
        System.clearProperty("dordara.printer.out");
    }

    /** The goods list of one category tab. */
    private static RecyclerView category(RetailActivity retail, int tab) {
        // The strip's first child holds the tab views, so a tab index is that container's child
        // index.
        ViewGroup tabs = (ViewGroup) ((VerticalTabLayout) retail.findViewById(R.id.v_tab)).getChildAt(0);
        click(tabs.getChildAt(tab));
        // Fragment order in the manager must match tab order for this lookup to return the tapped
        // tab's list.
        return retail.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }

    private static RecyclerView sheet(RetailActivity retail, int id) {
        return retail.findViewById(id);
    }

    private RetailActivity retail() {
        logIn();
        MainActivity main = next(MainActivity.class);
        click(main, R.id.tv_retail);
        RetailActivity retail = next(RetailActivity.class);
        // Both category fragments must exist before any tab is used. The idle then runs pending
        // looper work.
        waitFor(() -> retail.getSupportFragmentManager().getFragments().size() == 2);
        idle();
        return retail;
    }

    @Test
    public void goodsCartAcrossCategoriesWithStockSearchAndClear() {
        RetailActivity retail = retail();
        click(retail, R.id.tv_to_order);
        // Ordering with an empty cart is refused.
        waitForToast("请选择商品");

        click(listItem(category(retail, 0), 0).findViewById(R.id.iv_add_pressed));
        click(listItem(category(retail, 0), 1).findViewById(R.id.iv_add_pressed));
        click(listItem(category(retail, 1), 0).findViewById(R.id.iv_add_pressed));
        assertEquals("3种商品", text(retail.findViewById(R.id.rl_shop_cart), R.id.tv_goods_count));
        // One each of the first two goods in tab 0 and the first good in tab 1 make three kinds,
        // 38.00 in total.
        assertEquals("38.00", text(retail, R.id.tv_total_price));

        click(retail, R.id.rl_shop_cart);
        RecyclerView cart = sheet(retail, R.id.shopCartRecyclerView);
        assertEquals(3, cart.getAdapter().getItemCount());
        View lemonTea = listItem(cart, 1);
        assertEquals("柠檬茶", text(lemonTea, R.id.tv_goods_name));
        // Four taps raise lemon tea only from 1 to 3. The total rises by 24.00, which is two extra
        // at 12.00 each.
        for (int i = 0; i < 4; i++) {
            click(listItem(cart, 1).findViewById(R.id.iv_add));
        }
        assertEquals("3", text(listItem(cart, 1), R.id.tv_goods_count));
        assertEquals("62.00", text(retail, R.id.tv_total_price));

        type(retail, R.id.et_search, "蛋糕");
        click(retail, R.id.iv_search);
        RecyclerView found = sheet(retail, R.id.searchRecyclerView);
        assertEquals(1, found.getAdapter().getItemCount());
        // The cake search finds only the cheesecake.
        assertEquals("芝士蛋糕", text(listItem(found, 0), R.id.tv_goods_name));
        click(retail, R.id.ll_scan);

        click(retail, R.id.rl_shop_cart);
        // Clearing empties the cart, and ordering is then refused again.
        click(retail, R.id.tv_clear);
        assertEquals("0种商品", text(retail.findViewById(R.id.rl_shop_cart), R.id.tv_goods_count));
        assertEquals("0.00", text(retail, R.id.tv_total_price));
        click(retail, R.id.tv_to_order);
        waitForToast("请选择商品");
    }

    @Test
    public void checkoutPaysTheCartForAMemberPrintsAndReturnsHome() throws Exception {
        onPosTerminal();
        File receipt = File.createTempFile("receipt", ".txt");
        System.setProperty("dordara.printer.out", receipt.getPath());
        RetailActivity retail = retail();
        View coffee = listItem(category(retail, 0), 0);
        click(coffee.findViewById(R.id.iv_add_pressed));
        click(listItem(category(retail, 0), 0).findViewById(R.id.iv_add));
        click(listItem(category(retail, 1), 0).findViewById(R.id.iv_add_pressed));
        click(retail, R.id.tv_to_order);
        RetailCollectActivity collect = next(RetailCollectActivity.class);
        idle();
        // Two of the first tab-0 good and one of the first tab-1 good come to 44.00.
        assertEquals("￥44.00", text(collect, R.id.tv_order_price));

        findMember(collect, "13900000001");
        assertEquals("￥7.00", text(collect, R.id.tv_mb_sale));
        assertEquals("-￥3.70", text(collect, R.id.tv_level_discount));
        // 44.00 − 7.00 member price = 37.00. The level discount is 10% of that, 3.70, leaving
        // 33.30.
        assertEquals("￥33.30", text(collect, R.id.tv_real_pay));

        click(collect, R.id.rl_cash_pay);
        View dialog = dialog(collect, "NoticeDialog");
        assertEquals("请确认收款33.30元", text(dialog, R.id.tv_title));
        click(dialog.findViewById(R.id.tv_sure));
        waitForToast("支付成功");
        // A successful retail payment returns to the home screen.
        next(MainActivity.class);
        // The backend's stock for goods 101 must read 48 after the sale.
        assertEquals(48, row("goods", "id", "101").get("available_number").getAsInt());
        String printed = new String(Files.readAllBytes(receipt.toPath()), StandardCharsets.UTF_8);
        assertTrue(printed.contains("33.30元"));
        assertTrue(printed.contains("已支付"));
    }

    @Test
    public void cashAfterTheStoredValueAsksOnlyForTheRest() {
        // Member 3's stored value is set to 1000 fen (10.00) for this test alone.
        row("members", "mb_id", "3").addProperty("deposit", 1000);
        RetailActivity retail = retail();
        click(listItem(category(retail, 1), 1).findViewById(R.id.iv_add_pressed));
        click(retail, R.id.tv_to_order);
        RetailCollectActivity collect = next(RetailCollectActivity.class);
        idle();
        findMember(collect, "13900000003");
        ((SwitchCompat) collect.findViewById(R.id.sc_deposit_pay)).setChecked(true);
        // With stored value on, real pay shows 9.80, the part the 10.00 balance does not cover,
        // and cash asks for only that.
        assertEquals("￥9.80", text(collect, R.id.tv_real_pay));
        click(collect, R.id.rl_cash_pay);
        assertEquals("请确认收款9.80元", text(dialog(collect, "NoticeDialog"), R.id.tv_title));
    }

    @Test
    public void checkoutByAScannedPaymentCodeSettlesTheOrder() throws Exception {
        RetailActivity retail = retail();
        click(listItem(category(retail, 1), 1).findViewById(R.id.iv_add_pressed));
        click(retail, R.id.tv_to_order);
        RetailCollectActivity collect = next(RetailCollectActivity.class);
        idle();
        click(collect, R.id.rl_ali_pay);
        scanned(collect, "285566778899001122");
        waitForToast("支付成功");
        // Index 1 is the order this checkout adds after the one fixture retail order. Status 1
        // follows payment, and goods 202's stock falls to 9.
        assertEquals(1, backend.db.getAsJsonArray("retail_orders").get(1).getAsJsonObject().get("order_status").getAsInt());
        assertEquals(9, row("goods", "id", "202").get("available_number").getAsInt());
    }
}
