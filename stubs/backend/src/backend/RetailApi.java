/*
 * Backend stand-in: the store's goods by category, retail orders of a goods cart with their
 * discounts and payment, and the retail receipt data.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static backend.BackendServer.Refused;
import static backend.BackendServer.num;
import static backend.BackendServer.str;

final class RetailApi {

    private RetailApi() {
    }

    static void register(BackendServer s) {
        s.on("/pos/goodsList", c -> {
            JsonArray classes = new JsonArray();
            for (JsonElement e : s.table("goods_classes")) {
                JsonObject menu = e.getAsJsonObject().deepCopy();
                JsonArray goods = new JsonArray();
                for (JsonElement g : s.table("goods")) {
                    if (str(g.getAsJsonObject(), "class_id").equals(str(menu, "id"))) {
                        goods.add(MemberApi.copy(g.getAsJsonObject(), "id", "goods_name", "price", "m_price", "available_number"));
                    }
                }
                menu.add("list", goods);
                classes.add(menu);
            }
            return MemberApi.listOf(classes);
        });
        s.on("/pos/createRetailOrder", c -> {
            JsonObject m = PayApi.optionalMember(s, c);
            JsonArray lines;
            try {
                lines = new JsonParser().parse(c.get("productDetails")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Refused("请选择商品");
            }
            int amt = 0;
            int memberSaving = 0;
            int count = 0;
            for (JsonElement e : lines) {
                JsonObject line = e.getAsJsonObject();
                JsonObject goods = s.find("goods", "id", str(line, "id"));
                int n = num(line, "count");
                if (goods == null || n <= 0) {
                    throw new Refused("商品不存在");
                }
                if (n > num(goods, "available_number")) {
                    throw new Refused(str(goods, "goods_name") + "库存不足");
                }
                amt += num(goods, "price") * n;
                memberSaving += (num(goods, "price") - num(goods, "m_price")) * n;
                count += n;
            }
            if (amt <= 0) {
                throw new Refused("请选择商品");
            }
            int ms = m == null ? 0 : Math.max(0, memberSaving);
            int level = m == null ? 0 : (amt - ms) * (100 - PayApi.rate(s, m)) / 100;
            JsonObject coupon = PayApi.coupon(s, c, m, amt);
            int couponAmt = coupon == null ? 0 : num(coupon, "coupon_amt");
            int change = c.getInt("changePriceAmt");
            int left = Math.max(0, amt - ms - level - couponAmt - change);
            int dep = PayApi.deposit(c, m, left);
            JsonObject order = PayApi.newOrder(s, c, "retail_orders", "G", m);
            order.addProperty("order_amt", amt);
            order.addProperty("member_discount_amt", ms);
            order.addProperty("card_rank_discount_amt", level);
            order.addProperty("coupon_id", coupon == null ? "" : str(coupon, "coupon_id"));
            order.addProperty("coupon_discount_amt", couponAmt);
            order.addProperty("change_price_discount_amt", change);
            order.addProperty("order_discount_amt", ms + level + couponAmt + change);
            order.addProperty("deposit_amt", dep);
            order.addProperty("pay_amt", left - dep);
            order.addProperty("pay_type", left - dep == 0 ? 0 : c.getInt("payType"));
            order.addProperty("add_point", left / 100);
            order.addProperty("goods_json", lines.toString());
            order.addProperty("total_counts", count);
            if (c.getInt("payType") == 1 || left - dep == 0) {
                settle(s, order);
            }
            return PayApi.orderNo(order);
        });
        s.on("/pos/retailOrderMicroWechatPay", c -> PayApi.microPay(s, c, "retail_orders"));
        s.on("/pos/retailOrderMicroAliPay", c -> PayApi.microPay(s, c, "retail_orders"));
        s.on("/pos/retailSignPurchaseOrderInfo", c -> {
            JsonObject order = PayApi.order(s, c, "retail_orders");
            JsonObject values = PayApi.receipt(s, order);
            values.addProperty("order_status", num(order, "order_status"));
            for (String f : new String[]{"card_rank_discount_amt", "coupon_discount_amt", "member_discount_amt", "deposit_amt"}) {
                values.addProperty(f, num(order, f));
            }
            return values;
        });
    }

    /** A paid retail order: the stock goes down, and the member pays as on a collect order. */
    static void settle(BackendServer s, JsonObject order) {
        PayApi.settleFree(s, order);
        for (JsonElement e : new JsonParser().parse(str(order, "goods_json")).getAsJsonArray()) {
            JsonObject goods = s.find("goods", "id", str(e.getAsJsonObject(), "id"));
            goods.addProperty("available_number", num(goods, "available_number") - num(e.getAsJsonObject(), "count"));
        }
    }
}
