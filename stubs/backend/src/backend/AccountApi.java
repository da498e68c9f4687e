/*
 * Backend stand-in: staff accounts, POS registration, trial, password reset, home takings.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.Refused;
import static backend.BackendServer.num;
import static backend.BackendServer.str;

final class AccountApi {

    private AccountApi() {
    }

    static void register(BackendServer s) {
        s.on("/staff/staffLogin", c -> {
            JsonObject staff = s.find("staff", "account", c.need("account", "请输入账号"));
            if (staff == null || !str(staff, "password").equals(c.get("password"))) {
                throw new Refused("账号或密码错误");
            }
            JsonObject store = s.find("stores", "id", str(staff, "store_id"));
            JsonObject session = s.openSession(enrol(s, store, c.get("hardwareSn"), c.get("posType")), staff);
            JsonObject values = credentials(session);
            values.addProperty("store_name", str(store, "store_name"));
            values.addProperty("logo_url", str(store, "logo_url"));
            values.addProperty("last_login_time", str(staff, "last_login_time"));
            staff.addProperty("last_login_time", BackendServer.now());
            return values;
        });
        s.on("/posRegister/sendMobileCode", c -> {
            s.sendCode("register", c.need("mobile", "请填写手机号"));
            return null;
        });
        s.on("/posTryout/sendMobileCode", c -> {
            s.sendCode("tryout", c.need("mobile", "请填写手机号"));
            return null;
        });
        s.on("/staff/sendMobileCode", c -> {
            String mobile = c.need("mobile", "请填写手机号");
            if (s.find("staff", "mobile", mobile) == null) {
                throw new Refused("该手机号未注册");
            }
            s.sendCode("forget", mobile);
            return null;
        });
        s.on("/posRegister/registerPos", c -> {
            String mobile = c.need("mobile", "请填写手机号");
            s.checkCode("register", mobile, c.get("code"));
            if (s.find("staff", "account", mobile) != null) {
                throw new Refused("该手机号已注册");
            }
            JsonObject store = new JsonObject();
            store.addProperty("id", s.newId());
            store.addProperty("store_code", "2000000" + store.get("id").getAsString());
            store.addProperty("store_name", c.need("storeName", "请填写门店名称"));
            store.addProperty("mch_code", "M" + store.get("id").getAsString());
            store.addProperty("mch_name", c.get("storeName"));
            store.addProperty("logo_url", "");
            s.table("stores").add(store);
            JsonObject staff = newStaff(s, store, mobile, c.need("staffName", "请填写姓名"));
            return credentials(s.openSession(enrol(s, store, c.get("hardwareSn"), c.get("posType")), staff));
        });
        s.on("/posTryout/tryout", c -> {
            String mobile = c.need("mobile", "请填写手机号");
            s.checkCode("tryout", mobile, c.get("code"));
            JsonObject store = s.find("stores", "store_code", c.get("storeCode"));
            if (store == null) {
                throw new Refused("试用门店不存在");
            }
            JsonObject staff = s.find("staff", "account", mobile);
            if (staff == null) {
                staff = newStaff(s, store, mobile, "试用" + mobile.substring(Math.max(0, mobile.length() - 4)));
            }
            return credentials(s.openSession(enrol(s, store, c.get("hardwareSn"), c.get("posType")), staff));
        });
        s.on("/staff/retrievedStaffPassword", c -> {
            String mobile = c.need("mobile", "请填写手机号");
            s.checkCode("forget", mobile, c.get("code"));
            JsonObject staff = s.find("staff", "mobile", mobile);
            if (staff == null) {
                throw new Refused("该手机号未注册");
            }
            staff.addProperty("password", c.need("newPassword", "请填写新密码"));
            return null;
        });
        s.on("/pos/staffLogout", c -> {
            s.closeSession(c.session);
            return null;
        });
        s.on("/pos/home", c -> {
            JsonObject pos = s.find("pos", "pos_code", str(c.session, "pos_code"));
            JsonObject store = s.find("stores", "id", str(c.session, "store_id"));
            int[] byType = new int[5];
            for (String table : new String[]{"free_orders", "recharge_orders", "retail_orders"}) {
                for (JsonElement e : s.table(table)) {
                    JsonObject order = e.getAsJsonObject();
                    if (str(order, "store_id").equals(str(store, "id")) && num(order, "order_status") == 1
                            && num(order, "pay_type") > 0 && num(order, "pay_type") < byType.length) {
                        byType[num(order, "pay_type")] += num(order, "pay_amt");
                    }
                }
            }
            JsonObject payOrder = new JsonObject();
            payOrder.add("cash", total(byType[1]));
            payOrder.add("wechat", total(byType[2]));
            payOrder.add("alipay", total(byType[3]));
            payOrder.add("bankpay", total(byType[4]));
            JsonObject totalOrder = new JsonObject();
            totalOrder.add("payOrder", payOrder);
            JsonObject values = new JsonObject();
            values.addProperty("pos_name", str(pos, "pos_name"));
            values.addProperty("mch_code", str(store, "mch_code"));
            values.add("totalOrder", totalOrder);
            return values;
        });
    }

    private static JsonObject total(int fen) {
        JsonObject o = new JsonObject();
        o.addProperty("total_pay", fen);
        return o;
    }

    private static JsonObject credentials(JsonObject session) {
        JsonObject values = new JsonObject();
        values.addProperty("pos_code", str(session, "pos_code"));
        values.addProperty("auth_key", str(session, "auth_key"));
        return values;
    }

    private static JsonObject newStaff(BackendServer s, JsonObject store, String mobile, String name) {
        JsonObject staff = new JsonObject();
        staff.addProperty("id", s.newId());
        staff.addProperty("store_id", str(store, "id"));
        staff.addProperty("account", mobile);
        staff.addProperty("mobile", mobile);
        staff.addProperty("staff_name", name);
        staff.addProperty("last_login_time", BackendServer.now());
        s.table("staff").add(staff);
        return staff;
    }

    /** The store's POS for this device, registered on its first sign-in. */
    private static JsonObject enrol(BackendServer s, JsonObject store, String hardwareSn, String posType) {
        for (JsonElement e : s.table("pos")) {
            JsonObject pos = e.getAsJsonObject();
            if (str(pos, "store_id").equals(str(store, "id")) && str(pos, "hardware_sn").equals(hardwareSn)) {
                return pos;
            }
        }
        JsonObject pos = new JsonObject();
        String id = s.newId();
        pos.addProperty("pos_code", "P" + id);
        pos.addProperty("pos_name", "收银台" + id);
        pos.addProperty("store_id", str(store, "id"));
        pos.addProperty("hardware_sn", hardwareSn);
        pos.addProperty("pos_type", posType);
        s.table("pos").add(pos);
        return pos;
    }
}
