/*
 * Backend stand-in: members of the session's store, card levels, member lookups, physical cards
 * and the member card password.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static backend.BackendServer.Call;
import static backend.BackendServer.Refused;
import static backend.BackendServer.num;
import static backend.BackendServer.str;

final class MemberApi {

    private static final Random RANDOM = new Random();

    private MemberApi() {
    }

    static void register(BackendServer s) {
        s.on("/pos/mbList", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : members(s, c)) {
                if (matches(s, m, c)) {
                    found.add(m);
                }
            }
            found.sort((a, b) -> str(b, "reg_date").compareTo(str(a, "reg_date")));
            JsonArray list = new JsonArray();
            for (JsonObject m : BackendServer.page(found, c)) {
                JsonObject row = copy(m, "mb_id", "mb_name", "last_trade_time", "deposit", "point", "portrait");
                row.addProperty("rank_level", num(level(s, m), "rank_level"));
                list.add(row);
            }
            return listOf(list);
        });
        s.on("/pos/cardLevelList", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("card_levels")) {
                list.add(copy(e.getAsJsonObject(), "id", "rank_name"));
            }
            return listOf(list);
        });
        s.on("/pos/registerMb", c -> {
            String mobile = c.need("mobile", "请填写手机号");
            c.need("mbName", "请填写姓名");
            if (byMobile(s, c, mobile) != null) {
                throw new Refused("该手机号已注册会员");
            }
            JsonObject m = new JsonObject();
            String id = s.newId();
            m.addProperty("mb_id", id);
            m.addProperty("store_id", str(c.session, "store_id"));
            m.addProperty("card_no", String.format("%012d", 600000000000L + Long.parseLong(id)));
            m.addProperty("card_no_ext", "");
            m.addProperty("card_status", 1);
            m.addProperty("card_pwd", "");
            m.addProperty("card_level_id", str(s.table("card_levels").get(0).getAsJsonObject(), "id"));
            m.addProperty("reg_from", c.getInt("regFrom"));
            m.addProperty("reg_date", BackendServer.now());
            m.addProperty("last_trade_time", "");
            m.addProperty("portrait", "");
            setInfo(m, c);
            s.table("members").add(m);
            JsonObject values = new JsonObject();
            values.addProperty("mb_id", id);
            values.addProperty("memberQr", BackendServer.qrDataUri(str(m, "card_no")));
            return values;
        });
        s.on("/pos/mbInfo", c -> {
            JsonObject m = member(s, c);
            JsonObject info = copy(m, "mb_id", "card_no", "card_no_ext", "email", "mb_name", "gender", "birthday",
                    "address", "mobile", "portrait", "deposit", "point", "reg_date", "last_trade_time",
                    "card_status", "parent_mb_name", "recharge_amt", "total_consume_amt", "total_consume_count");
            JsonObject level = level(s, m);
            info.addProperty("card_rank_level", num(level, "rank_level"));
            info.addProperty("card_rank_name", str(level, "rank_name"));
            info.addProperty("reg_from", regFromText(num(m, "reg_from")));
            info.addProperty("store_name", str(s.find("stores", "id", str(m, "store_id")), "store_name"));
            info.addProperty("coupon_count", String.valueOf(unusedCoupons(s, m)));
            return info;
        });
        s.on("/pos/updateMbInfo", c -> {
            JsonObject m = member(s, c);
            JsonObject other = byMobile(s, c, c.need("mobile", "请填写手机号"));
            if (other != null && other != m) {
                throw new Refused("该手机号已注册会员");
            }
            setInfo(m, c);
            return null;
        });
        s.on("/pos/deleteMb", c -> {
            s.table("members").remove(member(s, c));
            return null;
        });
        s.on("/pos/searchByMobile", c -> found(s, byMobile(s, c, c.get("mobile"))));
        s.on("/pos/searchByEcardNo", c -> found(s, byField(s, c, "card_no", c.get("code"))));
        s.on("/pos/searchByCardNo", c -> found(s, byField(s, c, "card_no", c.get("cardNo"))));
        s.on("/pos/searchByCardNoExt", c -> {
            JsonObject m = byField(s, c, "card_no_ext", c.get("cardNoExt"));
            if (m != null && num(m, "card_status") != 1) {
                throw new Refused("该卡已冻结");
            }
            return found(s, m);
        });
        s.on("/pos/bindCardDataByCardNoExt", c -> bindCard(s, c));
        s.on("/pos/againBindCardDataByCardNoExt", c -> bindCard(s, c));
        s.on("/pos/resetPassword", c -> {
            JsonObject m = member(s, c);
            String pwd = String.format("%06d", RANDOM.nextInt(1000000));
            m.addProperty("card_pwd", md5(pwd));
            s.printConsole("[sms] to " + str(m, "mobile") + ": 您的会员卡支付密码已重置为 " + pwd);
            return null;
        });
        s.on("/pos/frozenMbCard", c -> {
            member(s, c).addProperty("card_status", 0);
            return null;
        });
        s.on("/pos/unfrozenMbCard", c -> {
            member(s, c).addProperty("card_status", 1);
            return null;
        });
    }

    /** Binds a card read on the reader to the member; a reissue also makes the card usable again. */
    private static Object bindCard(BackendServer s, Call c) throws Refused {
        JsonObject m = member(s, c);
        String card = c.need("cardNoExt", "请读取实体卡");
        JsonObject holder = byField(s, c, "card_no_ext", card);
        if (holder != null && holder != m) {
            throw new Refused("该卡已绑定其他会员");
        }
        m.addProperty("card_no_ext", card);
        m.addProperty("card_status", 1);
        return null;
    }

    static List<JsonObject> members(BackendServer s, Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("members")) {
            if (str(e.getAsJsonObject(), "store_id").equals(str(c.session, "store_id"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The member named by mbId in the session's store. */
    static JsonObject member(BackendServer s, Call c) throws Refused {
        JsonObject m = byField(s, c, "mb_id", c.get("mbId"));
        if (m == null) {
            throw new Refused("会员不存在");
        }
        return m;
    }

    private static JsonObject byMobile(BackendServer s, Call c, String mobile) {
        return byField(s, c, "mobile", mobile);
    }

    private static JsonObject byField(BackendServer s, Call c, String field, String value) {
        if (value.isEmpty()) {
            return null;
        }
        for (JsonObject m : members(s, c)) {
            if (str(m, field).equals(value)) {
                return m;
            }
        }
        return null;
    }

    static JsonObject level(BackendServer s, JsonObject member) {
        JsonObject level = s.find("card_levels", "id", str(member, "card_level_id"));
        return level == null ? new JsonObject() : level;
    }

    static int unusedCoupons(BackendServer s, JsonObject member) {
        int n = 0;
        for (JsonElement e : s.table("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (str(coupon, "mb_id").equals(str(member, "mb_id")) && num(coupon, "used") == 0) {
                n++;
            }
        }
        return n;
    }

    /** What the checkout screens read of a member found. */
    private static JsonObject found(BackendServer s, JsonObject m) throws Refused {
        if (m == null) {
            throw new Refused("未找到该会员");
        }
        JsonObject info = copy(m, "mb_id", "mb_name", "mobile", "portrait", "deposit", "point");
        JsonObject level = level(s, m);
        info.addProperty("card_rank_name", str(level, "rank_name"));
        info.addProperty("consume_rate", level.has("consume_rate") ? num(level, "consume_rate") : 100);
        info.addProperty("use_pwd", !str(m, "card_pwd").isEmpty());
        info.addProperty("coupon_count", String.valueOf(unusedCoupons(s, m)));
        return info;
    }

    private static void setInfo(JsonObject m, Call c) {
        m.addProperty("mobile", c.get("mobile"));
        m.addProperty("mb_name", c.get("mbName"));
        m.addProperty("gender", c.getInt("gender"));
        m.addProperty("birthday", c.get("birthday"));
        m.addProperty("email", c.get("email"));
        m.addProperty("address", c.get("addr"));
    }

    private static boolean matches(BackendServer s, JsonObject m, Call c) {
        String key = c.get("mobile");
        if (!key.isEmpty() && !str(m, "mobile").contains(key) && !str(m, "mb_name").contains(key)) {
            return false;
        }
        if (!c.get("mbName").isEmpty() && !str(m, "mb_name").contains(c.get("mbName"))) {
            return false;
        }
        if (!c.get("cardNo").isEmpty() && !str(m, "card_no").equals(c.get("cardNo"))) {
            return false;
        }
        if (!c.get("gender").isEmpty() && num(m, "gender") != c.getInt("gender")) {
            return false;
        }
        if (!c.get("regFrom").isEmpty() && num(m, "reg_from") != c.getInt("regFrom")) {
            return false;
        }
        if (!c.get("cardLevelId").isEmpty() && !str(m, "card_level_id").equals(c.get("cardLevelId"))) {
            return false;
        }
        String trade = str(m, "last_trade_time");
        String day = trade.length() >= 10 ? trade.substring(0, 10) : "";
        if (!c.get("startLastTradeTime").isEmpty()
                && (day.isEmpty() || day.compareTo(c.get("startLastTradeTime")) < 0 || day.compareTo(c.get("endLastTradeTime")) > 0)) {
            return false;
        }
        String birthday = str(m, "birthday");
        if (!c.get("startBirthday").isEmpty()) {
            if (birthday.length() < 10) {
                return false;
            }
            String md = birthday.substring(5, 10);
            String from = c.get("startBirthday");
            String to = c.get("endBirthday");
            boolean in = from.compareTo(to) <= 0
                    ? md.compareTo(from) >= 0 && md.compareTo(to) <= 0
                    : md.compareTo(from) >= 0 || md.compareTo(to) <= 0;
            return in;
        }
        return true;
    }

    private static String regFromText(int regFrom) {
        switch (regFrom) {
            case 1:
                return "POS";
            case 2:
                return "H5 POS";
            case 3:
                return "网页POS";
            case 4:
                return "门店";
            case 6:
                return "小程序";
            default:
                return "其他";
        }
    }

    static JsonObject listOf(JsonArray list) {
        JsonObject values = new JsonObject();
        values.add("list", list);
        return values;
    }

    static JsonObject copy(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                to.add(f, from.get(f));
            }
        }
        return to;
    }

    static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
