/*
 * Backend stand-in: the order history of the store (collect, recharge and retail orders), their
 * details, revoking a paid collect order, cancelling an unpaid retail order, and reprints.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.Call;
import static backend.BackendServer.Refused;
import static backend.BackendServer.num;
import static backend.BackendServer.str;

final class OrderApi {

    private OrderApi() {
    }

    static void register(BackendServer s) {
        s.on("/pos/freeOrderList", c -> list(s, c, "free_orders", o -> MemberApi.copy(o, "id", "create_time",
                "serial_number", "order_amt", "order_status", "pay_type", "deposit_amt")));
        s.on("/pos/rechargeOrderList", c -> list(s, c, "recharge_orders", o -> {
            JsonObject row = MemberApi.copy(o, "id", "create_time", "serial_number", "note", "gift_amt", "add_point");
            row.addProperty("recharge_status", num(o, "order_status"));
            return row;
        }));
        // the retail list shows a closed order as -1 and a refunded one as -2
        s.on("/pos/goodsOrderList", c -> list(s, c, "retail_orders", o -> {
            JsonObject row = MemberApi.copy(o, "id", "order_no", "order_amt", "create_time", "order_discount_amt",
                    "pay_type", "pay_amt", "deposit_amt", "coupon_discount_amt", "card_rank_discount_amt",
                    "change_price_discount_amt", "member_discount_amt", "goods_json", "total_counts");
            row.addProperty("order_status", num(o, "order_status") == 3 ? -2 : num(o, "order_status"));
            row.addProperty("store_name", str(s.find("stores", "id", str(o, "store_id")), "store_name"));
            return row;
        }));
        s.on("/pos/getFreeOrderDetailById", c -> {
            JsonObject o = byId(s, c, "free_orders");
            JsonObject values = detail(s, o);
            for (String f : new String[]{"pay_type", "coupon_discount_amt", "order_status", "order_amt"}) {
                values.addProperty(f, num(o, f));
            }
            values.addProperty("time", str(o, "create_time"));
            values.addProperty("mch_name", str(s.find("stores", "id", str(o, "store_id")), "mch_name"));
            return values;
        });
        s.on("/pos/getRechargeOrderDetailById", c -> {
            JsonObject o = byId(s, c, "recharge_orders");
            JsonObject values = detail(s, o);
            for (String f : new String[]{"gift_amt", "order_status", "recharge_amt"}) {
                values.addProperty(f, num(o, f));
            }
            values.get("mb_info").getAsJsonObject().addProperty("add_point", num(o, "add_point"));
            values.addProperty("pay_type_name", PayApi.PAY_NAMES[num(o, "pay_type")]);
            return values;
        });
        s.on("/pos/refundFreeOrder", c -> {
            JsonObject o = PayApi.order(s, c, "free_orders");
            if (num(o, "order_status") != 1) {
                throw new Refused("订单未支付，不能撤销");
            }
            o.addProperty("order_status", 3);
            JsonObject m = s.find("members", "mb_id", str(o, "mb_id"));
            if (m != null) {
                m.addProperty("deposit", num(m, "deposit") + num(o, "deposit_amt"));
                m.addProperty("point", Math.max(0, num(m, "point") - num(o, "add_point")));
            }
            JsonObject coupon = s.find("coupons", "coupon_id", str(o, "coupon_id"));
            if (coupon != null) {
                coupon.addProperty("used", 0);
            }
            return null;
        });
        s.on("/pos/cancelOrderGoods", c -> {
            JsonObject o = PayApi.order(s, c, "retail_orders");
            if (num(o, "order_status") != 0) {
                throw new Refused("只能取消待支付的订单");
            }
            o.addProperty("order_status", -1);
            return null;
        });
        s.on("/pos/printOrder", c -> {
            String table = "free".equals(c.get("orderType")) ? "free_orders" : "recharge_orders";
            JsonObject o = s.find(table, "id", c.get("orderId"));
            if (o == null || !str(o, "store_id").equals(str(c.session, "store_id"))) {
                throw new Refused("订单不存在");
            }
            s.printConsole("[printer] reprint of " + str(o, "order_no"));
            return null;
        });
    }

    interface Row {
        JsonObject of(JsonObject order);
    }

    /** One page of the store's orders of a table, newest first. */
    private static JsonObject list(BackendServer s, Call c, String table, Row row) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (str(e.getAsJsonObject(), "store_id").equals(str(c.session, "store_id"))) {
                orders.add(e.getAsJsonObject());
            }
        }
        orders.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")) != 0
                ? str(b, "create_time").compareTo(str(a, "create_time"))
                : Integer.compare(Integer.parseInt(str(b, "id")), Integer.parseInt(str(a, "id"))));
        JsonArray list = new JsonArray();
        for (JsonObject o : BackendServer.page(orders, c)) {
            list.add(row.of(o));
        }
        return MemberApi.listOf(list);
    }

    private static JsonObject byId(BackendServer s, Call c, String table) throws Refused {
        JsonObject o = s.find(table, "id", c.get("id"));
        if (o == null || !str(o, "store_id").equals(str(c.session, "store_id"))) {
            throw new Refused("订单不存在");
        }
        return o;
    }

    /** What both order details show: the order, where and by whom it was made, and its member. */
    private static JsonObject detail(BackendServer s, JsonObject o) {
        JsonObject values = MemberApi.copy(o, "order_no", "serial_number", "pos_code");
        values.addProperty("store_name", str(s.find("stores", "id", str(o, "store_id")), "store_name"));
        values.addProperty("operator", str(s.find("staff", "id", str(o, "staff_id")), "staff_name"));
        JsonObject m = s.find("members", "mb_id", str(o, "mb_id"));
        JsonObject mbInfo = new JsonObject();
        mbInfo.addProperty("mb_name", m == null ? "散客" : str(m, "mb_name"));
        values.add("mb_info", mbInfo);
        return values;
    }
}
