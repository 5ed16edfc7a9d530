/*
 * Registers a handler for each path on the given StubServer, and every handler reads and rewrites
 * the one JSON store that server holds, so a change made by one request shows in the next. Signing
 * in writes a fresh token onto the matching account; signedIn and me then look for an account
 * holding the request's token, and me turns a request with no match into an ApiError coded 401.
 * Lookups go through find and text, which walk a store array in order and read a missing or
 * JSON-null field as an empty string, so an empty search value matches a record that lacks the
 * field. list and codes create an empty array or object the first time it is needed, and page
 * takes one slice of a result by the current and size query values.
 */
package com.galdalix.expert.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What the server answers to the personal centre: log-in (password, one-click, fingerprint),
 * the account, password and phone changes, settings, real-name and doctor certification, help
 * and feedback, and the cashier (orders, pay ways, vouchers, points; cash pay stays unpaid).
 */
final class PeopleRoutes {

    private PeopleRoutes() {
    }

    static void register(StubServer s) {
        JsonObject store = s.store;
        // Log-in: the account name or phone with its password gives a token; the H5 login page
        // hands it to the app in its native.redirect link.
        s.route("POST login_page/login", r -> {
            JsonObject b = body(r);
            for (JsonElement e : StartRoutes.array(store, "accounts")) {
                JsonObject a = e.getAsJsonObject();
                String name = text(b, "account");
                if ((name.equals(text(a, "cellphone")) || name.equals(text(a, "accountName")))
                        && !name.isEmpty() && text(b, "password").equals(text(a, "password"))) {
                    return issueToken(store, a);
                }
            }
            throw new StubServer.ApiError("100001", "账号或密码错误");
        });
        // One-click login: the carrier's token stands for the phone number.
        s.route("POST login_page/certification/ji_guang", r -> {
            JsonObject a = find(store, "accounts", "cellphone", text(body(r), "loginToken"));
            if (a == null) {
                throw new StubServer.ApiError("100002", "该手机号未注册");
            }
            return issueToken(store, a);
        });
        s.route("POST idp/fingerprint/bind", r -> {
            me(store, r).addProperty("fingerprint", r.query("fingerprint", ""));
            return true;
        });
        s.route("POST idp/fingerprint/unbind", r -> {
            JsonObject a = me(store, r);
            boolean bound = r.query("fingerprint", "").equals(text(a, "fingerprint"));
            a.remove("fingerprint");
            return bound;
        });
        s.route("POST idp/fingerprint/auth", r -> {
            String iv = text(body(r), "iv");
            JsonObject a = iv.isEmpty() ? null : find(store, "accounts", "fingerprint", iv);
            if (a == null) {
                throw new StubServer.ApiError("100003", "指纹未绑定");
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("jwt", issueToken(store, a));
            return bean;
        });
        s.route("GET account/current/v3", r -> {
            JsonObject account = me(store, r).deepCopy();
            for (String secret : new String[]{"password", "token", "fingerprint"}) {
                account.remove(secret);
            }
            return account;
        });
        // The settings page ends the local session before it asks, so a request without a known
        // token is already logged out.
        s.route("PUT user_setting/logout", r -> {
            JsonObject a = r.token == null || r.token.isEmpty() ? null : find(store, "accounts", "token", r.token);
            if (a != null) {
                a.remove("token");
            }
            return null;
        });
        // A code is kept per phone; the message itself can't be sent from here.
        s.route("GET sms", r -> {
            String code = String.valueOf(100000 + (int) (Math.random() * 900000));
            codes(store).addProperty(r.query("phones", ""), code);
            // the app sends this id back as logoCode
            return "sms-" + System.nanoTime();
        });
        s.route("PUT ps_update_password/updatePassword", r -> {
            JsonObject a = me(store, r), b = body(r);
            checkCode(store, text(a, "cellphone"), text(b, "validCode"));
            a.addProperty("password", text(b, "newPassword"));
            return null;
        });
        s.route("PUT ps_phone_bind/update_phone_num", r -> {
            JsonObject a = me(store, r), b = body(r);
            if (!text(b, "password").equals(text(a, "password"))) {
                throw new StubServer.ApiError("100004", "密码错误");
            }
            checkCode(store, text(b, "cellphone"), text(b, "validCode"));
            a.addProperty("cellphone", text(b, "cellphone"));
            return null;
        });
        s.route("PATCH pm_personal_information/updateName", r -> set(me(store, r), "name", r.query("name", "")));
        s.route("PATCH pm_personal_information/updateNickname", r -> set(me(store, r), "accountName", r.query("accountName", "")));
        s.route("PATCH pm_personal_information/updateImage", r -> set(me(store, r), "profilePhoto", r.query("profilePhoto", "")));
        s.route("PATCH global_setting/update", r -> {
            JsonObject b = body(r);
            JsonObject setting = find(store, "settings", "code", text(b, "code"));
            if (setting == null) {
                setting = new JsonObject();
                setting.addProperty("groupCode", "20");
                setting.addProperty("code", text(b, "code"));
                StartRoutes.array(store, "settings").add(setting);
            }
            setting.addProperty("value", text(b, "value"));
            return null;
        });
        registerWorkbench(s, store);
        registerCertify(s, store);
        registerInternetHospital(s, store);
        registerHelp(s, store);
        registerCashier(s, store);
        registerResidence(s, store);
    }

    /**
     * Places (province, city, district, street, committee), each naming its parent; the city
     * list the pickers load holds the first three levels. The living address keeps codes that
     * lie one inside the other.
     */
    private static void registerResidence(StubServer s, JsonObject store) {
        s.route("GET area/version", r -> "v" + StartRoutes.array(store, "areas").hashCode());
        s.route("GET area/all", r -> places(store, "0", 3));
        s.route("GET area/by_parent", r -> places(store, r.query("parentCode", ""), 1));
        // The address at a coordinate: the nearest street the server knows, with the places around it.
        s.route("GET head_display/address", r -> {
            double lat = Double.parseDouble(r.query("latitude", "0")), lng = Double.parseDouble(r.query("longitude", "0"));
            JsonObject street = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : StartRoutes.array(store, "areas")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("latitude")) {
                    double d = Math.hypot(p.get("latitude").getAsDouble() - lat, p.get("longitude").getAsDouble() - lng);
                    if (d < best) {
                        best = d;
                        street = p;
                    }
                }
            }
            if (street == null) {
                return null;
            }
            JsonObject at = new JsonObject();
            at.addProperty("streetCode", text(street, "code"));
            at.addProperty("streetName", text(street, "name"));
            JsonObject area = place(store, text(street, "parentCode")), city = place(store, text(area, "parentCode"));
            at.addProperty("areaCode", text(area, "code"));
            at.addProperty("cityCode", text(city, "code"));
            at.addProperty("provinceCode", text(city, "parentCode"));
            return at;
        });
        s.route("GET my_residence_place/current_residence", r -> {
            JsonObject home = me(store, r).getAsJsonObject("residence");
            if (home == null) {
                return null;
            }
            home = home.deepCopy();
            home.addProperty("streetName", text(place(store, text(home, "streetCode")), "name"));
            home.addProperty("committeeName", text(place(store, text(home, "committeeCode")), "name"));
            return home;
        });
        s.route("PATCH my_residence_place/current_residence", r -> {
            JsonObject b = body(r), home = new JsonObject();
            String parent = "0";
            for (String level : new String[]{"provinceCode", "cityCode", "areaCode", "streetCode", "committeeCode"}) {
                String code = text(b, level);
                if (code.isEmpty() && home.has("areaCode")) {
                    break;
                }
                if (!parent.equals(text(place(store, code), "parentCode"))) {
                    throw new StubServer.ApiError("100010", "地址不存在");
                }
                home.addProperty(level, code);
                parent = code;
            }
            home.add("detailAddress", b.get("detailAddress"));
            me(store, r).add("residence", home);
            return null;
        });
    }

    /** The places inside parent, each with its own down to depth levels. */
    private static JsonArray places(JsonObject store, String parent, int depth) {
        JsonArray inside = new JsonArray();
        for (JsonElement e : StartRoutes.array(store, "areas")) {
            JsonObject p = e.getAsJsonObject();
            if (parent.equals(text(p, "parentCode"))) {
                JsonObject item = p.deepCopy();
                if (depth > 1) {
                    item.add("subDivisions", places(store, text(p, "code"), depth - 1));
                }
                inside.add(item);
            }
        }
        return inside;
    }

    private static JsonObject place(JsonObject store, String code) {
        JsonObject p = find(store, "areas", "code", code);
        return p == null ? new JsonObject() : p;
    }

    /** The "ok" tab: the account's own counts, and the tools the server lists. */
    private static void registerWorkbench(StubServer s, JsonObject store) {
        // signed out, the workbench asks too (loadLoggedOutData): it gets no counts of its own
        s.route("GET ok_home_page/ok_channel/number", r -> {
            JsonObject a = signedIn(store, r);
            return a == null ? new JsonObject() : a.get("dashboard");
        });
        s.route("GET home_page/doctor_interactive_num", r -> me(store, r).get("interactions"));
        s.route("GET points/count", r -> me(store, r).get("points").getAsInt());
        s.route("GET task/home", r -> {
            JsonObject statics = new JsonObject();
            statics.add("consumePoint", me(store, r).get("consumePoint"));
            return statics;
        });
        s.route("GET global_setting/health_coin/switch", r -> "true".equals(setting(store, "HEALTH_COIN_SWITCH")));
        s.route("GET global_setting/greenway/switch", r -> "true".equals(setting(store, "GREENWAY_SWITCH")));
        s.route("GET global_setting/service_and_tools", r -> StartRoutes.array(store, "serviceTools"));
        s.route("GET shop_sku/getHealthShop", r -> page(StartRoutes.array(store, "healthShop"), r));
    }

    /** Joining the internet hospital: an application waits for review (status 10). */
    private static void registerInternetHospital(StubServer s, JsonObject store) {
        s.route("POST patient/submit_apply", r -> {
            me(store, r);
            JsonObject apply = body(r).deepCopy();
            apply.addProperty("status", 10);
            apply.addProperty("reason", "");
            store.add("internetHospitalApply", apply);
            // the services asked for are submitted (status 1): health consultation (type 2) and
            // the second opinion on records (type 4)
            for (JsonElement e : StartRoutes.array(store, "patientServices")) {
                JsonObject service = e.getAsJsonObject();
                String asked = service.get("type").getAsInt() == 2 ? "healthConsultationStatus" : "smoStatus";
                if (apply.has(asked) && apply.get(asked).getAsBoolean()) {
                    service.addProperty("status", 1);
                }
            }
            return true;
        });
        // Taking patients for one service on or off; type 5 is the second opinion (SMO).
        s.route("PUT patient/admissions/change", r -> {
            me(store, r);
            JsonObject b = body(r);
            int type = b.get("type").getAsInt();
            store.getAsJsonObject("treatmentConfiguration").addProperty(type == 5 ? "smoStatus" : "admission" + type, b.get("status").getAsBoolean());
            return true;
        });
        // A service's price: the second opinion's (type 5) is shown with its switch, the
        // consultations' (types 1-3) with theirs.
        s.route("PUT patient/amount/change", r -> {
            me(store, r);
            JsonObject b = body(r);
            int type = b.get("type").getAsInt();
            store.getAsJsonObject("treatmentConfiguration").addProperty(type == 5 ? "smoPrice" : "amount" + type, b.get("amount").getAsDouble());
            return true;
        });
        // Text, voice and video consultation (types 1-3): each one's switch and price, -1 while unset.
        s.route("GET patient/conf/health/consultation", r -> {
            me(store, r);
            JsonObject config = store.getAsJsonObject("treatmentConfiguration");
            JsonArray types = new JsonArray();
            for (int type = 1; type <= 3; type++) {
                JsonObject bean = new JsonObject();
                bean.addProperty("type", type);
                bean.addProperty("status", config.has("admission" + type) && config.get("admission" + type).getAsBoolean());
                bean.addProperty("amount", config.has("amount" + type) ? config.get("amount" + type).getAsDouble() : -1);
                types.add(bean);
            }
            return types;
        });
        // Psychological counselling and expert interviews, switched on or off per doctor.
        s.route("GET ihsc/doctor_business/counseling/mdm/flag", r -> me(store, r).get("counseling"));
        s.route("POST ihsc/doctor_business/switch/ok", r -> {
            JsonObject b = body(r);
            String flag = "EXPERT_INTERVIEW".equals(text(b, "businessCode")) ? "interviewOpenFlag" : "counselingOpenFlag";
            me(store, r).getAsJsonObject("counseling").addProperty(flag, b.get("open").getAsBoolean());
            return null;
        });
    }

    private static String setting(JsonObject store, String code) {
        JsonObject setting = find(store, "settings", "code", code);
        return setting == null ? "" : text(setting, "value");
    }

    private static void registerCertify(StubServer s, JsonObject store) {
        // The pickers of the certification form: hospitals and departments by a part of the name.
        s.route("GET hospital_library/page", r -> page(named(store, "hospitals", "hospitalName", r), r));
        s.route("GET meta_info_query/query/dept", r -> page(named(store, "departments", "departmentName", r), r));
        s.route("GET recertification/company/list", r -> {
            r.query.put("name", r.query("companyName", ""));
            return named(store, "companies", "companyName", r);
        });
        // 0: the number is free; 1: another account is already verified with it.
        s.route("GET real_name_auth/v2/check", r -> {
            JsonObject other = find(store, "accounts", "idCard", r.query("idCard", ""));
            return other == null || other == me(store, r) ? 0 : 1;
        });
        s.route("POST real_name_auth/submit", r -> {
            JsonObject a = me(store, r), b = body(r);
            if (text(b, "name").isEmpty() || text(b, "idNo").isEmpty()) {
                throw new StubServer.ApiError("100005", "缺少姓名或身份证号");
            }
            a.addProperty("idCard", text(b, "idNo"));
            a.addProperty("realAttestation", 10);
            a.add("realNameApply", b);
            return true;
        });
        s.route("GET real_name_auth/query", r -> {
            JsonObject certify = new JsonObject();
            certify.addProperty("rejectReason", text(me(store, r), "rejectReason"));
            return certify;
        });
        // Reading the card's picture needs a recognition service: nothing is read, and the page
        // asks for the fields by hand.
        s.route("GET ocr/idcard", r -> new JsonObject());
        s.route("GET recertification/check_first_certify", r -> list(me(store, r), "certifications").size() == 0);
        s.route("GET recertification/certification_attestation/my_certification", r -> {
            JsonArray records = list(me(store, r), "certifications");
            JsonObject result = new JsonObject();
            result.add("certificationAttestationRecordResVos", records);
            result.addProperty("isExisted", records.size() > 0);
            result.addProperty("lastedStatus", records.size() > 0 ? records.get(records.size() - 1).getAsJsonObject().get("status").getAsInt() : -1);
            return result;
        });
        s.route("GET recertification/certification_attestation/last", r -> {
            JsonArray records = list(me(store, r), "certifications");
            return records.size() > 0 ? records.get(records.size() - 1) : null;
        });
        // A new application waits for review (status 2).
        s.route("POST recertification/certification_attestation_record/submit", r -> {
            JsonObject record = body(r).deepCopy();
            record.addProperty("code", "cert" + (list(me(store, r), "certifications").size() + 1));
            record.addProperty("status", 2);
            list(me(store, r), "certifications").add(record);
            return null;
        });
    }

    private static void registerHelp(StubServer s, JsonObject store) {
        s.route("GET faq/all", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "faqs")) {
                if (text(e.getAsJsonObject(), "title").contains(r.query("keyword", ""))) {
                    found.add(e);
                }
            }
            return page(found, r);
        });
        s.route("GET faq/list", r -> StartRoutes.array(store, "faqs"));
        s.route("GET issue/my_issue", r -> page(list(me(store, r), "issues"), r));
        s.route("GET issue/{code}", r -> issue(store, r));
        // One path for a new question and for a reply (a reply names its question as parentCode).
        s.route("POST issue", r -> {
            JsonObject b = body(r).deepCopy();
            b.addProperty("createdTime", now());
            if (b.has("parentCode")) {
                r.params.put("code", text(b, "parentCode"));
                list(issue(store, r), "responses").add(b);
                return b;
            }
            JsonArray issues = list(me(store, r), "issues");
            b.addProperty("code", "issue" + (issues.size() + 1));
            b.addProperty("issueStatus", "OPEN");
            issues.add(b);
            return b;
        });
        // Closes a question.
        s.route("PUT issue/{code}", r -> set(issue(store, r), "issueStatus", "CLOSED"));
        s.route("GET user_feedback/my_feedback", r -> page(list(me(store, r), "feedbacks"), r));
        s.route("POST user_feedback", r -> {
            JsonObject b = body(r).deepCopy();
            b.addProperty("createdTime", now());
            list(me(store, r), "feedbacks").add(b);
            return b;
        });
    }

    private static void registerCashier(StubServer s, JsonObject store) {
        s.route("GET cashier_stand/query/pay_way", r -> StartRoutes.array(store, "payWays"));
        s.route("POST cashier_stand/query/info", r -> order(store, r));
        s.route("POST cashier_stand/query/cash/status", r -> order(store, r).get("paid").getAsBoolean());
        // With deductionPoint it asks whether the points cover the rest; else whether the order
        // can still be paid.
        s.route("POST cashier_stand/judge", r -> {
            JsonObject order = order(store, r);
            JsonObject b = body(r);
            if (b.has("deductionPoint")) {
                double need = order.get("dealPointAmount").getAsDouble() - b.get("deductionPoint").getAsDouble();
                return me(store, r).get("points").getAsDouble() >= need;
            }
            return !order.get("paid").getAsBoolean();
        });
        s.route("POST cashier_stand/confirm/point", r -> {
            JsonObject order = order(store, r), a = me(store, r);
            double need = order.get("dealPointAmount").getAsDouble() - voucher(store, r, "deductionPoint");
            if (a.get("points").getAsDouble() < Math.max(need, 0)) {
                throw new StubServer.ApiError("200001", "积分不足");
            }
            a.addProperty("points", a.get("points").getAsDouble() - Math.max(need, 0));
            order.addProperty("paid", true);
            return null;
        });
        // WeChat and Alipay can't be had here: the order is handed to them and stays unpaid.
        s.route("POST cashier_stand/confirm/cash", r -> {
            JsonObject order = order(store, r);
            JsonObject info = new JsonObject();
            info.addProperty("result", order.get("paid").getAsBoolean());
            info.addProperty("payWayCode", text(body(r), "payCode"));
            info.addProperty("h5Url", s.url() + "pay/h5/" + text(order, "frontBillCode"));
            return info;
        });
        s.route("GET person/cardBagPage", r -> {
            JsonArray records = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "vouchers")) {
                if (r.query("billType", "").equals(text(e.getAsJsonObject(), "billType"))) {
                    records.add(e);
                }
            }
            JsonObject model = new JsonObject();
            model.add("records", records);
            return model;
        });
    }

    /** A time in the form the server writes, as the app's models read it. */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static JsonArray named(JsonObject store, String collection, String field, StubServer.Request r) {
        JsonArray found = new JsonArray();
        for (JsonElement e : StartRoutes.array(store, collection)) {
            if (text(e.getAsJsonObject(), field).contains(r.query("name", ""))) {
                found.add(e);
            }
        }
        return found;
    }

    private static String issueToken(JsonObject store, JsonObject account) {
        String token = "tk-" + text(account, "accountCode") + "-" + System.nanoTime();
        account.addProperty("token", token);
        return token;
    }

    /** The account the request's token belongs to, or null when it is signed out. */
    static JsonObject signedIn(JsonObject store, StubServer.Request r) {
        return r.token == null || r.token.isEmpty() ? null : find(store, "accounts", "token", r.token);
    }

    /** The account the request's token belongs to. */
    static JsonObject me(JsonObject store, StubServer.Request r) throws StubServer.ApiError {
        JsonObject a = signedIn(store, r);
        if (a == null) {
            throw new StubServer.ApiError("401", "请先登录");
        }
        return a;
    }

    private static void checkCode(JsonObject store, String phone, String code) throws StubServer.ApiError {
        if (code.isEmpty() || !code.equals(text(codes(store), phone))) {
            throw new StubServer.ApiError("100006", "验证码错误");
        }
        codes(store).remove(phone);
    }

    private static JsonObject codes(JsonObject store) {
        if (!store.has("smsCodes")) {
            store.add("smsCodes", new JsonObject());
        }
        return store.getAsJsonObject("smsCodes");
    }

    private static JsonObject order(JsonObject store, StubServer.Request r) throws StubServer.ApiError {
        JsonObject b = body(r);
        for (JsonElement e : StartRoutes.array(store, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (text(b, "frontBillCode").equals(text(o, "frontBillCode")) && text(b, "billType").equals(text(o, "billType"))) {
                return o;
            }
        }
        throw new StubServer.ApiError("200002", "订单不存在");
    }

    /** A field of the voucher the request names by couponsCode, or 0 without one. */
    private static double voucher(JsonObject store, StubServer.Request r, String field) {
        JsonObject v = find(store, "vouchers", "couponsCode", text(body(r), "couponsCode"));
        return v == null || text(body(r), "couponsCode").isEmpty() ? 0 : v.get(field).getAsDouble();
    }

    private static JsonObject issue(JsonObject store, StubServer.Request r) throws StubServer.ApiError {
        for (JsonElement e : list(me(store, r), "issues")) {
            if (r.params.get("code").equals(text(e.getAsJsonObject(), "code"))) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError("404", "问题不存在");
    }

    private static JsonArray page(JsonArray all, StubServer.Request r) {
        int current = Integer.parseInt(r.query("current", "1")), size = Integer.parseInt(r.query("size", "20"));
        JsonArray page = new JsonArray();
        for (int i = (Math.max(current, 1) - 1) * size; i < all.size() && page.size() < size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static Object set(JsonObject o, String name, String value) {
        o.addProperty(name, value);
        return null;
    }

    private static JsonObject find(JsonObject store, String collection, String field, String value) {
        for (JsonElement e : StartRoutes.array(store, collection)) {
            if (value.equals(text(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray list(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    private static JsonObject body(StubServer.Request r) {
        return r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
