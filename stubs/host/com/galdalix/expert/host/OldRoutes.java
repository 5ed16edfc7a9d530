package com.galdalix.expert.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * What the server answers to the older screens, in their own envelopes: the mdx methods
 * ({code:"200", message, text, data}) and the idp/bdc/csc URLs (RestResponse: an empty code is
 * success). The signed-in user is the one whose token the request carries.
 */
final class OldRoutes {

    private OldRoutes() {
    }

    static void register(StubServer s) {
        JsonObject store = s.store;
        s.route("POST idp/user/login", r -> {
            JsonObject asked = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
            for (JsonElement e : StartRoutes.array(store, "oldUsers")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("userCode").equals(asked.get("userCode")) && user.get("password").equals(asked.get("password"))) {
                    String token = "old-" + user.get("userId").getAsString();
                    tokens(store).addProperty(token, user.get("userId").getAsString());
                    return rest(new com.google.gson.JsonPrimitive(token));
                }
            }
            return refusal("401", "用户名或密码错误");
        });
        // The code a phone receives by SMS; registering needs the last one sent to that phone.
        s.route("GET idp/user/valid_code", r -> {
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            object(store, "oldValidCodes").addProperty(r.query("phoneNum", ""), code);
            return rest(null);
        });
        s.route("PUT idp/user/register", r -> {
            JsonObject asked = r.body.getAsJsonObject();
            String phone = asked.get("phone").getAsString();
            if (!asked.get("validCode").equals(object(store, "oldValidCodes").get(phone))) {
                return refusal("400", "验证码错误");
            }
            if (byPhone(store, phone) != null) {
                return refusal("409", "该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", "u" + (StartRoutes.array(store, "oldUsers").size() + 1));
            user.addProperty("userCode", phone);
            user.addProperty("phone", phone);
            user.add("password", asked.get("password"));
            user.addProperty("userType", "DOCTOR");
            user.addProperty("rank", 0);
            StartRoutes.array(store, "oldUsers").add(user);
            object(store, "oldValidCodes").remove(phone);
            return rest(null);
        });
        // Recovering a password: a code to a registered phone, the code checked, the new password kept.
        s.route("POST getVerifyCode", r -> {
            if (byPhone(store, r.query("phoneNo", "")) == null) {
                return mdxRefusal("404", "该手机号未注册");
            }
            object(store, "oldValidCodes").addProperty(r.query("phoneNo", ""), String.format("%06d", new java.util.Random().nextInt(1000000)));
            return mdx(new JsonObject());
        });
        s.route("POST verifyCode", r -> codeMatches(store, r) ? mdx(new JsonObject()) : mdxRefusal("400", "验证码错误"));
        s.route("POST modifyPwd", r -> {
            if (!codeMatches(store, r)) {
                return mdxRefusal("400", "验证码错误");
            }
            byPhone(store, r.query("phoneNo", "")).addProperty("password", r.query("newPwd", ""));
            object(store, "oldValidCodes").remove(r.query("phoneNo", ""));
            return mdx(new JsonObject());
        });
        // Public science: the departments of a kind, and the first-aid articles of one of them.
        s.route("POST getAllDepartments", r -> {
            JsonArray departments = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "oldDepartments")) {
                if (e.getAsJsonObject().get("flagType").getAsString().equals(r.query("flagType", ""))) {
                    departments.add(e);
                }
            }
            return mdx(departments);
        });
        s.route("POST getRescueNousInfoByType", r -> {
            JsonArray articles = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "oldRescueNous")) {
                if (e.getAsJsonObject().get("refTy").getAsString().equals(r.query("refType", ""))) {
                    articles.add(e);
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("hasNextPage", 0);
            page.add("rescueNousInfos", articles);
            return mdx(page);
        });
        s.route("GET modifyLastLoginTime", r -> {
            JsonObject user = current(store, r);
            if (user == null) {
                return mdxRefusal("401", "未登录");
            }
            user.addProperty("lastLoginTime", System.currentTimeMillis());
            return mdx(new JsonObject());
        });
        s.route("GET bdc/resource/banner_image", r -> {
            JsonArray banners = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "oldBanners")) {
                if (e.getAsJsonObject().get("showType").getAsString().equals(r.query("showType", "1"))) {
                    banners.add(e);
                }
            }
            return rest(banners);
        });
        s.route("GET bdc/stat/base_data", r -> {
            JsonObject stat = new JsonObject();
            stat.addProperty("academicianNum", count(store, "oldUsers", "userType", "ACADEMICIAN"));
            stat.addProperty("expertNum", count(store, "oldUsers", "userType", "EXPERT"));
            stat.addProperty("doctorNum", count(store, "oldUsers", "userType", "DOCTOR"));
            stat.addProperty("caseNum", StartRoutes.array(store, "oldCases").size());
            stat.addProperty("subjectNum", StartRoutes.array(store, "oldBranches").size());
            return rest(stat);
        });
        s.route("GET bdc/branches", r -> rest(StartRoutes.array(store, "oldBranches")));
        // An update is offered only when the server's version is newer than the one asking.
        s.route("GET bdc/sys_info/update", r -> {
            JsonObject update = store.getAsJsonObject("oldUpdate");
            boolean newer = update != null && StartRoutes.compareVersions(update.get("version").getAsString(),
                    r.query("version", "0").replaceAll("[^0-9.]", "")) > 0;
            return rest(newer ? update : null);
        });
        s.route("GET bdc/users/current", r -> {
            JsonObject user = current(store, r);
            if (user == null) {
                return refusal("401", "未登录");
            }
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            return rest(shown);
        });
        s.route("GET analytic/stats/overall_ranking", r -> {
            JsonObject user = current(store, r);
            return user == null ? refusal("401", "未登录") : rest(user.get("rank"));
        });
        s.route("GET bdc/user/messages/count_unread_message", r -> {
            JsonObject user = current(store, r);
            JsonObject unread = new JsonObject();
            unread.addProperty("Case", 0);
            unread.addProperty("Point", 0);
            for (JsonElement e : StartRoutes.array(store, "oldMessages")) {
                JsonObject m = e.getAsJsonObject();
                if (user != null && m.get("userId").equals(user.get("userId")) && !m.get("read").getAsBoolean()) {
                    String type = m.get("type").getAsString();
                    unread.addProperty(type, unread.get(type).getAsInt() + 1);
                }
            }
            return rest(unread);
        });
        s.route("GET bdc/article/articleStat", r -> {
            JsonObject stat = new JsonObject();
            stat.addProperty("publishNum", 0);
            stat.addProperty("readNum", 0);
            stat.addProperty("agreeNum", 0);
            return rest(stat);
        });
        s.route("GET csc/cases/mine/created/count/today", r -> rest(cases(store, r, "creatorId", null, true).size()));
        s.route("GET csc/cases/mine/solved/count/today", r -> rest(cases(store, r, "responderId", "APPROVED", true).size()));
        s.route("GET csc/cases/to_pickup/count", r -> rest(cases(store, null, null, "IN_DISTRIBUTION", false).size()));
        s.route("GET csc/cases/mine/count/wait_to_response", r -> rest(cases(store, r, "responderId", "WAIT_TO_APPROVE", false).size()));
        s.route("GET csc/cases/mine/count/participanted", r -> {
            JsonObject counts = new JsonObject();
            for (String status : new String[]{"IN_DISTRIBUTION", "ANSWER_WAIT_TO_ASSESSMENT", "ANSWER_ACCEPTED", "APPROVED", "WAIT_TO_APPROVE", "REJECTED"}) {
                counts.addProperty(status, cases(store, r, "creatorId", status, false).size());
            }
            return rest(counts);
        });
    }

    /** The cases whose field names the signed-in user (any, without a request), with the status, made today. */
    static JsonArray cases(JsonObject store, StubServer.Request r, String field, String status, boolean today) {
        JsonObject user = r == null ? null : current(store, r);
        JsonArray out = new JsonArray();
        for (JsonElement e : StartRoutes.array(store, "oldCases")) {
            JsonObject c = e.getAsJsonObject();
            if ((r == null || user != null && c.get(field).equals(user.get("userId")))
                    && (status == null || status.equals(c.get("status").getAsString()))
                    && (!today || c.get("today").getAsBoolean())) {
                out.add(c);
            }
        }
        return out;
    }

    private static boolean codeMatches(JsonObject store, StubServer.Request r) {
        JsonElement sent = object(store, "oldValidCodes").get(r.query("phoneNo", ""));
        return sent != null && sent.getAsString().equals(r.query("verifyCode", ""));
    }

    private static JsonObject byPhone(JsonObject store, String phone) {
        for (JsonElement e : StartRoutes.array(store, "oldUsers")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject current(JsonObject store, StubServer.Request r) {
        JsonElement userId = r.token == null ? null : tokens(store).get(r.token);
        for (JsonElement e : StartRoutes.array(store, "oldUsers")) {
            if (e.getAsJsonObject().get("userId").equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject tokens(JsonObject store) {
        return object(store, "oldTokens");
    }

    static JsonObject object(JsonObject store, String name) {
        if (!store.has(name)) {
            store.add(name, new JsonObject());
        }
        return store.getAsJsonObject(name);
    }

    private static int count(JsonObject store, String collection, String field, String value) {
        int n = 0;
        for (JsonElement e : StartRoutes.array(store, collection)) {
            n += value.equals(e.getAsJsonObject().get(field).getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** RestResponse: an empty code is success. */
    static StubServer.Raw rest(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "");
        reply.addProperty("message", "");
        reply.add("data", new com.google.gson.Gson().toJsonTree(data));
        return new StubServer.Raw(reply);
    }

    static StubServer.Raw refusal(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return new StubServer.Raw(reply);
    }

    /** The mdx methods' envelope: code "200" is success; message and text tell why not. */
    static StubServer.Raw mdx(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("success", true);
        reply.addProperty("message", "");
        reply.add("data", data);
        return new StubServer.Raw(reply);
    }

    static StubServer.Raw mdxRefusal(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.addProperty("text", message);
        return new StubServer.Raw(reply);
    }
}
