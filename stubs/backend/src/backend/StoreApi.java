/*
 * Backend stand-in: the store and POS data with the store's QR codes, the staff member's own
 * password, and the store's network printers.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.Refused;
import static backend.BackendServer.str;

final class StoreApi {

    private StoreApi() {
    }

    static void register(BackendServer s) {
        s.on("/pos/aboutPos", c -> {
            JsonObject store = s.find("stores", "id", str(c.session, "store_id"));
            JsonObject pos = s.find("pos", "pos_code", str(c.session, "pos_code"));
            String code = str(store, "store_code");
            JsonObject values = new JsonObject();
            values.addProperty("storeName", str(store, "store_name"));
            values.addProperty("storeCode", code);
            values.addProperty("mchCode", str(store, "mch_code"));
            values.addProperty("posCode", str(pos, "pos_code"));
            values.addProperty("posName", str(pos, "pos_name"));
            values.addProperty("mobile", str(s.find("staff", "id", str(c.session, "staff_id")), "mobile"));
            String[][] qrs = {{"memberQr", "member"}, {"activityQr", "activity"}, {"storeInfoQr", "store"},
                    {"freeQr", "pay"}, {"chargeQr", "recharge"}, {"shareQr", "share"}};
            for (String[] qr : qrs) {
                values.addProperty(qr[0], BackendServer.qrDataUri(qr[1] + ":" + code));
            }
            return values;
        });
        s.on("/pos/updateStaffPassword", c -> {
            JsonObject staff = s.find("staff", "id", str(c.session, "staff_id"));
            if (!str(staff, "password").equals(c.get("oldPassword"))) {
                throw new Refused("旧密码错误");
            }
            staff.addProperty("password", c.need("newPassword", "请输入新密码"));
            return null;
        });
        s.on("/pos/printerList", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("printers")) {
                if (str(e.getAsJsonObject(), "store_id").equals(str(c.session, "store_id"))) {
                    list.add(MemberApi.copy(e.getAsJsonObject(), "printer_id", "printer_name", "printer_sn",
                            "printer_type", "isbind", "create_time"));
                }
            }
            JsonObject values = new JsonObject();
            values.add("printer_list", list);
            return values;
        });
        s.on("/pos/printerSet", c -> {
            JsonObject printer = s.find("printers", "printer_id", c.get("printerId"));
            if (printer == null || !str(printer, "store_id").equals(str(c.session, "store_id"))) {
                throw new Refused("打印机不存在");
            }
            printer.addProperty("isbind", "1".equals(c.get("bind")) ? 1 : 0);
            return null;
        });
    }
}
