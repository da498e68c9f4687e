/*
 * Backend stand-in: collect orders (a typed amount) and recharge orders, their payment in cash, by
 * stored value or by a scanned WeChat or Alipay payment code, and their receipt data. The two
 * micro-pay paths of each stand in for the payment provider: a code of 10 to 24 digits settles the
 * order, any other is refused.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static backend.BackendServer.Call;
import static backend.BackendServer.Refused;
import static backend.BackendServer.num;
import static backend.BackendServer.str;

final class PayApi {

    static final String[] PAY_NAMES = {"储值", "现金", "微信", "支付宝"};

    private PayApi() {
    }

    static void register(BackendServer s) {
        s.on("/pos/createFreeOrder", c -> {
            JsonObject m = optionalMember(s, c);
            int amt = c.getInt("orderAmt");
            if (amt <= 0) {
                throw new Refused("金额不能为0");
            }
            int level = m == null ? 0 : amt * (100 - rate(s, m)) / 100;
            JsonObject coupon = coupon(s, c, m, amt);
            int couponAmt = coupon == null ? 0 : num(coupon, "coupon_amt");
            int left = Math.max(0, amt - level - couponAmt);
            int dep = deposit(c, m, left);
            if (m != null && dep > 0 && dep == left && !str(m, "card_pwd").isEmpty()
                    && !str(m, "card_pwd").equalsIgnoreCase(c.get("cardPwd"))) {
                throw new Refused("支付密码错误");
            }
            JsonObject order = newOrder(s, c, "free_orders", "F", m);
            order.addProperty("order_amt", amt);
            order.addProperty("card_rank_discount_amt", level);
            order.addProperty("coupon_id", coupon == null ? "" : str(coupon, "coupon_id"));
            order.addProperty("coupon_discount_amt", couponAmt);
            order.addProperty("deposit_amt", dep);
            order.addProperty("pay_amt", left - dep);
            order.addProperty("pay_type", left - dep == 0 ? 0 : c.getInt("payType"));
            order.addProperty("add_point", (left) / 100);
            if (c.getInt("payType") == 1 || left - dep == 0) {
                settleFree(s, order);
            }
            return orderNo(order);
        });
        s.on("/pos/freeOrderMicroWechatPay", c -> microPay(s, c, "free_orders"));
        s.on("/pos/freeOrderMicroAlipay", c -> microPay(s, c, "free_orders"));
        s.on("/pos/freeSignPurchaseOrderInfo", c -> {
            JsonObject order = order(s, c, "free_orders");
            JsonObject values = receipt(s, order);
            values.addProperty("order_status", num(order, "order_status"));
            for (String f : new String[]{"card_rank_discount_amt", "coupon_discount_amt", "deposit_amt"}) {
                values.addProperty(f, num(order, f));
            }
            return values;
        });
        s.on("/pos/rechargeDiscountList", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("recharge_tiers")) {
                list.add(e);
            }
            JsonObject values = MemberApi.listOf(list);
            JsonObject store = s.find("stores", "id", str(c.session, "store_id"));
            values.addProperty("chargeQr", BackendServer.qrDataUri("recharge:" + str(store, "store_code")));
            return values;
        });
        s.on("/pos/createRechargeOrder", c -> {
            JsonObject m = MemberApi.member(s, c);
            int amt = c.getInt("rechargeAmt");
            if (amt <= 0) {
                throw new Refused("请填写金额");
            }
            int gift = 0;
            if (!c.get("discountId").isEmpty()) {
                JsonObject tier = s.find("recharge_tiers", "id", c.get("discountId"));
                if (tier == null || num(tier, "dpt_add_limit") != amt) {
                    throw new Refused("充值优惠不存在");
                }
                gift = num(tier, "dpt_add_largess");
            }
            JsonObject order = newOrder(s, c, "recharge_orders", "R", m);
            order.addProperty("recharge_amt", amt);
            order.addProperty("gift_amt", gift);
            order.addProperty("add_point", 0);
            order.addProperty("pay_amt", amt);
            order.addProperty("pay_type", c.getInt("payType"));
            order.addProperty("note", gift > 0 ? "充" + amt / 100 + "送" + gift / 100 : "自由充值");
            if (c.getInt("payType") == 1) {
                settleRecharge(s, order);
            }
            return orderNo(order);
        });
        s.on("/pos/rechargeOrderMicroWechatPay", c -> microPay(s, c, "recharge_orders"));
        s.on("/pos/rechargeOrderMicroAlipay", c -> microPay(s, c, "recharge_orders"));
        s.on("/pos/rechargeSignPurchaseOrderInfo", c -> {
            JsonObject order = order(s, c, "recharge_orders");
            JsonObject values = receipt(s, order);
            values.addProperty("recharge_amt", num(order, "recharge_amt"));
            values.addProperty("gift_amt", num(order, "gift_amt"));
            JsonObject store = s.find("stores", "id", str(order, "store_id"));
            values.addProperty("mch_name", str(store, "mch_name"));
            values.addProperty("mch_code", str(store, "mch_code"));
            return values;
        });
    }

    static JsonObject optionalMember(BackendServer s, Call c) throws Refused {
        if (c.get("mbId").isEmpty()) {
            return null;
        }
        JsonObject m = MemberApi.member(s, c);
        if (num(m, "card_status") != 1) {
            throw new Refused("该会员卡已冻结");
        }
        return m;
    }

    static int rate(BackendServer s, JsonObject m) {
        JsonObject level = MemberApi.level(s, m);
        return level.has("consume_rate") ? num(level, "consume_rate") : 100;
    }

    /** The member's unused coupon named by couponId, usable on an order of amt. */
    static JsonObject coupon(BackendServer s, Call c, JsonObject m, int amt) throws Refused {
        if (c.get("couponId").isEmpty()) {
            return null;
        }
        JsonObject coupon = s.find("coupons", "coupon_id", c.get("couponId"));
        if (coupon == null || m == null || !str(coupon, "mb_id").equals(str(m, "mb_id")) || num(coupon, "used") != 0) {
            throw new Refused("优惠券不可用");
        }
        if (num(coupon, "limit_amt") > amt) {
            throw new Refused("未满足优惠券使用条件");
        }
        return coupon;
    }

    /** The stored value an order uses: what was asked, at most the balance and what is left to pay. */
    static int deposit(Call c, JsonObject m, int left) {
        if (m == null || c.getInt("useBalance") != 1) {
            return 0;
        }
        return Math.max(0, Math.min(Math.min(c.getInt("depositPayAmt"), num(m, "deposit")), left));
    }

    static JsonObject newOrder(BackendServer s, Call c, String table, String prefix, JsonObject m) {
        JsonObject order = new JsonObject();
        String id = s.newId();
        order.addProperty("id", id);
        order.addProperty("order_no", prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        order.addProperty("serial_number", String.format("%06d", Integer.parseInt(id)));
        order.addProperty("store_id", str(c.session, "store_id"));
        order.addProperty("pos_code", str(c.session, "pos_code"));
        order.addProperty("staff_id", str(c.session, "staff_id"));
        order.addProperty("mb_id", m == null ? "" : str(m, "mb_id"));
        order.addProperty("order_status", 0);
        order.addProperty("create_time", BackendServer.now());
        s.table(table).add(order);
        return order;
    }

    static JsonObject orderNo(JsonObject order) {
        JsonObject values = new JsonObject();
        values.addProperty("order_no", str(order, "order_no"));
        return values;
    }

    static JsonObject order(BackendServer s, Call c, String table) throws Refused {
        JsonObject order = s.find(table, "order_no", c.get("orderNo"));
        if (order == null || !str(order, "store_id").equals(str(c.session, "store_id"))) {
            throw new Refused("订单不存在");
        }
        return order;
    }

    /** The provider charges the customer's scanned payment code, then the order is settled. */
    static Object microPay(BackendServer s, Call c, String table) throws Refused {
        JsonObject order = order(s, c, table);
        if (num(order, "order_status") != 0) {
            throw new Refused("订单已支付或已关闭");
        }
        if (!c.get("authCode").matches("\\d{10,24}")) {
            throw new Refused("付款码无效，请重新扫码");
        }
        if (table.equals("free_orders")) {
            settleFree(s, order);
        } else if (table.equals("recharge_orders")) {
            settleRecharge(s, order);
        } else {
            RetailApi.settle(s, order);
        }
        return null;
    }

    static void settleFree(BackendServer s, JsonObject order) {
        order.addProperty("order_status", 1);
        order.addProperty("pay_time", BackendServer.now());
        JsonObject m = s.find("members", "mb_id", str(order, "mb_id"));
        if (m != null) {
            m.addProperty("deposit", num(m, "deposit") - num(order, "deposit_amt"));
            m.addProperty("point", num(m, "point") + num(order, "add_point"));
            m.addProperty("last_trade_time", BackendServer.now());
            m.addProperty("total_consume_amt", num(m, "total_consume_amt") + num(order, "pay_amt") + num(order, "deposit_amt"));
            m.addProperty("total_consume_count", num(m, "total_consume_count") + 1);
        }
        JsonObject coupon = s.find("coupons", "coupon_id", str(order, "coupon_id"));
        if (coupon != null) {
            coupon.addProperty("used", 1);
        }
    }

    static void settleRecharge(BackendServer s, JsonObject order) {
        order.addProperty("order_status", 1);
        order.addProperty("pay_time", BackendServer.now());
        JsonObject m = s.find("members", "mb_id", str(order, "mb_id"));
        m.addProperty("deposit", num(m, "deposit") + num(order, "recharge_amt") + num(order, "gift_amt"));
        m.addProperty("recharge_amt", num(m, "recharge_amt") + num(order, "recharge_amt"));
    }

    /**
     * What every receipt carries: the order, what was paid for it (order_amt), the POS and
     * operator, and the member's balances.
     */
    static JsonObject receipt(BackendServer s, JsonObject order) {
        JsonObject values = new JsonObject();
        values.addProperty("order_amt", num(order, "pay_amt") + num(order, "deposit_amt"));
        values.addProperty("order_no", str(order, "order_no"));
        values.addProperty("serial_number", str(order, "serial_number"));
        values.addProperty("pay_type", PAY_NAMES[num(order, "pay_type")]);
        values.addProperty("time", order.has("pay_time") ? str(order, "pay_time") : str(order, "create_time"));
        values.addProperty("pos_code", str(order, "pos_code"));
        values.addProperty("operator", str(s.find("staff", "id", str(order, "staff_id")), "staff_name"));
        JsonObject mbInfo = new JsonObject();
        JsonObject m = s.find("members", "mb_id", str(order, "mb_id"));
        if (m != null) {
            mbInfo.addProperty("card_no", str(m, "card_no"));
            mbInfo.addProperty("deposit", num(m, "deposit"));
            mbInfo.addProperty("point", num(m, "point"));
        }
        mbInfo.addProperty("add_point", num(order, "add_point"));
        values.add("mb_info", mbInfo);
        return values;
    }
}
