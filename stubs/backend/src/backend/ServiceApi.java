/*
 * Backend stand-in: a member's coupons and the store's coupon templates, texts sent to members,
 * and service logs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.BackendServer.Call;
import static backend.BackendServer.Refused;
import static backend.BackendServer.num;
import static backend.BackendServer.str;

final class ServiceApi {

    private ServiceApi() {
    }

    static void register(BackendServer s) {
        s.on("/pos/couponList", c -> {
            JsonObject m = MemberApi.member(s, c);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (str(coupon, "mb_id").equals(str(m, "mb_id")) && num(coupon, "used") == 0) {
                    list.add(MemberApi.copy(coupon, "coupon_id", "coupon_amt", "limit_amt", "end_time"));
                }
            }
            return MemberApi.listOf(list);
        });
        s.on("/pos/couponTplList", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("coupon_tpls")) {
                list.add(e);
            }
            return MemberApi.listOf(list);
        });
        s.on("/pos/addCoupon", c -> {
            JsonObject m = MemberApi.member(s, c);
            JsonObject tpl = s.find("coupon_tpls", "id", c.get("couponTplId"));
            if (tpl == null) {
                throw new Refused("优惠券模板不存在");
            }
            JsonObject coupon = MemberApi.copy(tpl, "coupon_amt", "limit_amt");
            coupon.addProperty("coupon_id", "C" + s.newId());
            coupon.addProperty("mb_id", str(m, "mb_id"));
            coupon.addProperty("tpl_id", str(tpl, "id"));
            coupon.addProperty("end_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(num(tpl, "end_time") * 1000L)));
            coupon.addProperty("used", 0);
            s.table("coupons").add(coupon);
            return null;
        });
        s.on("/pos/sendCustomSms", c -> {
            JsonObject m = MemberApi.member(s, c);
            JsonObject sms = new JsonObject();
            sms.addProperty("mb_id", str(m, "mb_id"));
            sms.addProperty("content", c.need("content", "信息内容为空"));
            sms.addProperty("create_time", BackendServer.now());
            s.table("sms").add(sms);
            s.printConsole("[sms] to " + str(m, "mobile") + ": " + str(sms, "content"));
            return null;
        });
        s.on("/pos/smsSendList", c -> page(s, c, "sms", "create_time", "content"));
        s.on("/pos/serviceLogList", c -> page(s, c, "service_logs", "type", "staff_name", "create_time", "content"));
        s.on("/pos/addServiceLog", c -> {
            JsonObject m = MemberApi.member(s, c);
            JsonObject log = new JsonObject();
            log.addProperty("mb_id", str(m, "mb_id"));
            log.addProperty("type", c.getInt("type"));
            log.addProperty("content", c.need("content", "服务日志内容为空"));
            log.addProperty("staff_name", str(s.find("staff", "id", str(c.session, "staff_id")), "staff_name"));
            log.addProperty("create_time", BackendServer.now());
            s.table("service_logs").add(log);
            return null;
        });
    }

    /** One page of a member's rows of a table, newest first. */
    private static JsonObject page(BackendServer s, Call c, String table, String... fields) throws Refused {
        JsonObject m = MemberApi.member(s, c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (str(e.getAsJsonObject(), "mb_id").equals(str(m, "mb_id"))) {
                rows.add(0, e.getAsJsonObject());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : BackendServer.page(rows, c)) {
            list.add(MemberApi.copy(row, fields));
        }
        JsonObject values = MemberApi.listOf(list);
        values.addProperty("total_counts", rows.size());
        return values;
    }
}
