package com.galdalix.expert.host;

import static com.galdalix.expert.host.OldRoutes.current;
import static com.galdalix.expert.host.OldRoutes.object;
import static com.galdalix.expert.host.OldRoutes.points;
import static com.galdalix.expert.host.OldRoutes.refusal;
import static com.galdalix.expert.host.OldRoutes.rest;
import static com.galdalix.expert.host.StartRoutes.array;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** What the server answers for the older screens' points, cash-out, cards, relations, profile, messages, settings, search and store; their envelopes as OldRoutes. */
final class OldAccountRoutes {

    private OldAccountRoutes() {
    }

    static void register(StubServer s) {
        JsonObject store = s.store;
        // Points and bank cards: a withdrawal takes points off the balance onto one of the user's cards.
        s.route("GET bdc/users/point", r -> signedIn(store, r, u -> rest(points(store, u))));
        s.route("GET bdc/users/bank_card/list", r -> signedIn(store, r, u -> rest(mine(store, "oldBankCards", u))));
        s.route("PUT bdc/users/bank_card/bind", r -> signedIn(store, r, u -> {
            JsonObject card = r.body.getAsJsonObject().deepCopy();
            card.addProperty("cardId", "k" + System.nanoTime());
            card.add("userId", u.get("userId"));
            array(store, "oldBankCards").add(card);
            return rest(null);
        }));
        s.route("POST bdc/users/bank_card/{id}/unbind", r -> signedIn(store, r, u -> {
            JsonObject card = find(mine(store, "oldBankCards", u), "cardId", r.params.get("id"));
            if (card == null) {
                return refusal("404", "银行卡不存在");
            }
            array(store, "oldBankCards").remove(card);
            return rest(null);
        }));
        s.route("POST bdc/users/apply_withdraw", r -> signedIn(store, r, u -> {
            JsonObject asked = r.body.getAsJsonObject();
            JsonObject card = find(mine(store, "oldBankCards", u), "cardId", asked.get("bankCardId").getAsString());
            int amount = asked.get("withdrawPoint").getAsInt();
            if (card == null) {
                return refusal("400", "请选择银行卡");
            }
            if (amount > points(store, u)) {
                return refusal("400", "积分不足");
            }
            object(store, "oldPoints").addProperty(u.get("userId").getAsString(), points(store, u) - amount);
            JsonObject application = new JsonObject();
            application.add("userId", u.get("userId"));
            application.addProperty("withdrawAmount", amount);
            application.add("bankType", card.get("bankType"));
            application.add("branchName", card.get("bankBranch"));
            application.add("cardNumber", card.get("bankCardNo"));
            application.addProperty("applicationDate", System.currentTimeMillis());
            application.addProperty("status", "CREATED");
            array(store, "oldWithdrawals").add(application);
            return rest(null);
        }));
        s.route("GET bdc/users/withdraw/application/list", r -> signedIn(store, r, u -> rest(mine(store, "oldWithdrawals", u))));
        // The profile: what the user set over what the seed holds for them; each edit keeps the fields sent.
        s.route("GET idp/user/base_info", r -> signedIn(store, r, u -> rest(profile(store, u))));
        s.route("POST idp/user/base_info", r -> signedIn(store, r, u -> {
            for (java.util.Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    u.add(e.getKey(), e.getValue());
                }
            }
            return rest(null);
        }));
        for (String method : new String[]{"modifyUser", "modifyUser2", "modifyUser3"}) {
            s.route("POST " + method, r -> signedInMdx(store, r, u -> {
                for (java.util.Map.Entry<String, String> e : r.query.entrySet()) {
                    u.addProperty(e.getKey().equals("birthDay") ? "birthday" : e.getKey().equals("myArea") ? "area" : e.getKey(), e.getValue());
                }
                return OldRoutes.mdx(new JsonObject());
            }));
        }
        // Moving the account to a new phone: the code last sent to that phone.
        s.route("POST modifyPhoneNo", r -> signedInMdx(store, r, u -> {
            String phone = r.query("phoneNo", "");
            JsonElement sent = object(store, "oldValidCodes").get(phone);
            if (sent == null || !sent.getAsString().equals(r.query("verifyCode", ""))) {
                return OldRoutes.mdxRefusal("400", "验证码错误");
            }
            u.addProperty("phone", phone);
            object(store, "oldValidCodes").remove(phone);
            return OldRoutes.mdx(new JsonObject());
        }));
        // An uploaded picture is kept under a new id; the forms then send that id.
        s.route("POST upload", r -> {
            String id = java.util.UUID.randomUUID().toString();
            object(store, "oldFiles").addProperty(id, java.util.Base64.getEncoder().encodeToString(r.query("pic", "").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)));
            JsonObject ids = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(id);
            ids.add("fileIdList", list);
            return rest(ids);
        });
        // Real-name verification: the name and ID-card number with the two card photos uploaded before.
        s.route("POST identifyUser", r -> signedInMdx(store, r, u -> {
            for (String id : r.query("idCardImg", "").split(",")) {
                if (!object(store, "oldFiles").has(id)) {
                    return OldRoutes.mdxRefusal("400", "请上传正反两张照片");
                }
            }
            u.addProperty("realName", r.query("name", ""));
            u.addProperty("idCardNo", r.query("idCardNo", ""));
            u.addProperty("idCardImg", r.query("idCardImg", ""));
            u.addProperty("isIdentify", 1);
            return OldRoutes.mdx(new JsonObject());
        }));
        // Doctor certification: the form with the uploaded ID-card and licence photos, then in review.
        s.route("POST bdc/users/certify", r -> signedIn(store, r, u -> {
            JsonObject form = r.body.getAsJsonObject();
            for (String id : (form.get("idCardImg").getAsString() + "," + form.get("certImg").getAsString()).split(",")) {
                if (!object(store, "oldFiles").has(id)) {
                    return refusal("400", "请上传证件照片");
                }
            }
            u.add("certify", form);
            u.addProperty("certifyStatus", "certifying");
            return rest(null);
        }));
        s.route("GET bdc/users/certify_info", r -> signedIn(store, r, u -> rest(u.get("certify"))));
        // Settings: the version on offer when newer than the asking one, and the user's feedback kept.
        s.route("POST getVersionInfo", r -> {
            JsonObject update = OldRoutes.offeredUpdate(s, store, r);
            JsonObject info = new JsonObject();
            info.addProperty("isUpdate", update != null ? 1 : 0);
            if (update != null) {
                info.add("version", update.get("version"));
                info.add("url", update.get("link"));
                info.add("content", update.get("note"));
            }
            return OldRoutes.mdx(info);
        });
        s.route("POST submitSuggestion", r -> signedInMdx(store, r, u -> {
            JsonObject suggestion = new JsonObject();
            suggestion.add("userId", u.get("userId"));
            suggestion.addProperty("content", r.query("content", ""));
            array(store, "oldSuggestions").add(suggestion);
            return OldRoutes.mdx(null);
        }));
        // Common contacts: the user's own list; an id names one to change or delete.
        s.route("GET generalContactList", r -> signedInMdx(store, r, u -> OldRoutes.mdx(mine(store, "oldContacts", u))));
        s.route("POST addOrModifyGeneralContact", r -> signedInMdx(store, r, u -> {
            JsonObject contact = find(mine(store, "oldContacts", u), "id", r.query("id", ""));
            if (contact == null) {
                contact = new JsonObject();
                int id = 0;
                for (JsonElement e : array(store, "oldContacts")) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
                }
                contact.addProperty("id", id + 1);
                contact.add("userId", u.get("userId"));
                array(store, "oldContacts").add(contact);
            }
            for (String field : new String[]{"name", "sex", "birthday", "idCardNo", "phoneNo"}) {
                contact.addProperty(field, r.query(field, ""));
            }
            return OldRoutes.mdx(new JsonObject());
        }));
        s.route("POST deleteGeneralContact", r -> signedInMdx(store, r, u -> {
            JsonObject contact = find(mine(store, "oldContacts", u), "id", r.query("id", ""));
            if (contact == null) {
                return OldRoutes.mdxRefusal("404", "常用人不存在");
            }
            array(store, "oldContacts").remove(contact);
            return OldRoutes.mdx(new JsonObject());
        }));
        // Mentor and student: the applications to the user (isApply 1), each shown with its applicant, or with flag 2
        // the user's mentors, those of the user's applications that were approved; the user approves or refuses one.
        s.route("POST getMyStuOrMaster", r -> signedInMdx(store, r, u -> {
            boolean applied = "2".equals(r.query("flag", ""));
            JsonArray out = new JsonArray();
            for (JsonElement e : array(store, "oldMentorships")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get(applied ? "applyUserId" : "masterId").equals(u.get("userId")) && (!applied || m.get("state").getAsInt() == 1)) {
                    JsonObject shown = m.deepCopy();
                    JsonObject other = user(store, m.get(applied ? "masterId" : "applyUserId").getAsString());
                    shown.add("id", other.get("userId"));
                    shown.add("name", other.get("name"));
                    shown.addProperty("hospital", other.get("hospitalName").getAsString());
                    shown.addProperty("jobTitle", other.get("jobTitle").getAsString());
                    out.add(shown);
                }
            }
            return OldRoutes.mdx(out);
        }));
        // The user's students, those approved: doctors and plain users (roles 0 and 5) apart.
        s.route("POST getMyStuOrMaster2", r -> signedInMdx(store, r, u -> {
            JsonObject students = new JsonObject();
            students.add("doctor", new JsonArray());
            students.add("patient", new JsonArray());
            for (JsonElement e : array(store, "oldMentorships")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("masterId").equals(u.get("userId")) && m.get("state").getAsInt() == 1) {
                    JsonObject student = user(store, m.get("applyUserId").getAsString());
                    JsonObject shown = new JsonObject();
                    shown.add("id", student.get("userId"));
                    shown.add("applyUserId", student.get("userId"));
                    shown.addProperty("role", OldRoutes.role(student));
                    shown.add("name", student.get("name"));
                    shown.add("hospital", student.get("hospitalName"));
                    shown.add("jobTitle", student.get("jobTitle"));
                    shown.add("section", student.get("medicalBranchName"));
                    shown.add("attachInfo", m.get("attachInfo"));
                    int role = OldRoutes.role(student);
                    students.getAsJsonArray(role == 0 || role == 5 ? "patient" : "doctor").add(shown);
                }
            }
            return OldRoutes.mdx(students);
        }));
        s.route("POST handleStuOrMaster", r -> signedInMdx(store, r, u -> {
            for (JsonElement e : array(store, "oldMentorships")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("masterId").equals(u.get("userId")) && m.get("applyUserId").getAsString().equals(r.query("applyUserId", ""))) {
                    m.addProperty("state", Integer.parseInt(r.query("flag", "0")));
                    return OldRoutes.mdx(new JsonArray());
                }
            }
            return OldRoutes.mdxRefusal("404", "申请不存在");
        }));
        // The doctors a user keeps (isMine 1, as a doctor's page keeps them), ten a page.
        s.route("POST userList", r -> signedInMdx(store, r, u -> {
            JsonArray out = new JsonArray();
            JsonArray followed = object(store, "oldFavourites").getAsJsonArray(u.get("userId").getAsString());
            int page = Integer.parseInt(r.query("page", "1"));
            for (int i = (page - 1) * 10; followed != null && i < Math.min(followed.size(), page * 10); i++) {
                JsonObject doctor = user(store, followed.get(i).getAsString());
                JsonObject person = new JsonObject();
                person.add("id", doctor.get("userId"));
                person.add("name", doctor.get("name"));
                person.add("hospital", doctor.get("hospitalName"));
                person.add("departmentName", doctor.get("medicalBranchName"));
                person.add("titleName", doctor.get("jobTitle"));
                person.addProperty("isConcerned", "1");
                out.add(person);
            }
            return OldRoutes.mdx(out);
        }));
        // The signed-in user as the older profile screens read them (LoginJson): the role number, gender as 1 male, 2 female.
        for (String method : new String[]{"GET", "POST"}) {
            s.route(method + " getUserInfo", r -> signedInMdx(store, r, u -> userInfo(store, u)));
        }
        // The hospitals of a place (a province, city or district code: those whose place lies within it).
        s.route("GET bdc/hospitals/list/{code}", r -> {
            String within = r.params.get("code").replaceAll("0+$", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : array(store, "oldHospitals")) {
                if (!within.isEmpty() && e.getAsJsonObject().get("placeCode").getAsString().startsWith(within)) {
                    out.add(e);
                }
            }
            return rest(out);
        });
        // Doctors recommended to the user: of the department asked for, else of the subjects the user prefers, else any.
        s.route("POST getRecommendedDoctors", r -> signedInMdx(store, r, u -> recommended(store, u, r.query("department", ""))));
        s.route("GET getRecommendedDoctors", r -> signedInMdx(store, r, u -> recommended(store, u, "")));
        // Doctors found by a part of their name.
        s.route("GET bdc/users/name/{name}", r -> {
            JsonArray found = new JsonArray();
            String part = r.params.get("name").toLowerCase();
            for (JsonElement e : array(store, "oldUsers")) {
                if (!part.isEmpty() && e.getAsJsonObject().get("name").getAsString().toLowerCase().contains(part)) {
                    found.add(shown(e.getAsJsonObject()));
                }
            }
            return rest(found);
        });
        // The subjects a user may prefer: the departments of kind 1.
        s.route("GET bdc/sys_info/subjects", r -> {
            JsonArray subjects = new JsonArray();
            for (JsonElement e : array(store, "oldDepartments")) {
                if ("1".equals(e.getAsJsonObject().get("flagType").getAsString())) {
                    subjects.add(e.getAsJsonObject().get("name"));
                }
            }
            return rest(subjects);
        });
        // The medical liaison (MSL) role: an application, and the liaison officer a doctor is signed to.
        s.route("POST applyMSL2", r -> signedInMdx(store, r, u -> {
            if (find(mine(store, "oldMslApplications", u), "userId", u.get("userId").getAsString()) != null) {
                return OldRoutes.mdxRefusal("409", "已提交申请");
            }
            JsonObject application = new JsonObject();
            application.add("userId", u.get("userId"));
            for (String field : new String[]{"email", "area", "marketScience"}) {
                application.addProperty(field, r.query(field, ""));
            }
            array(store, "oldMslApplications").add(application);
            return OldRoutes.mdx(new JsonObject());
        }));
        // A liaison officer's centre: the doctors signed to them, with their points and the total.
        s.route("GET bdc/msl/center", r -> signedIn(store, r, u -> {
            JsonArray doctors = new JsonArray();
            int total = 0;
            for (java.util.Map.Entry<String, JsonElement> e : object(store, "oldMslOf").entrySet()) {
                if (e.getValue().equals(u.get("userId"))) {
                    JsonObject doctor = user(store, e.getKey());
                    JsonObject info = new JsonObject();
                    info.add("doctorId", doctor.get("userId"));
                    info.add("name", doctor.get("name"));
                    info.add("userType", doctor.get("userType"));
                    info.add("hospital", doctor.get("hospitalName"));
                    info.add("department", doctor.get("medicalBranchName"));
                    info.add("jobTitle", doctor.get("jobTitle"));
                    info.addProperty("pointNum", points(store, doctor));
                    total += points(store, doctor);
                    doctors.add(info);
                }
            }
            JsonObject center = new JsonObject();
            center.addProperty("totalPoint", total);
            center.add("userPointInfos", doctors);
            return rest(center);
        }));
        s.route("GET bdc/users/msl_info", r -> signedIn(store, r, u -> {
            JsonElement officer = object(store, "oldMslOf").get(u.get("userId").getAsString());
            return rest(officer == null ? null : shown(user(store, officer.getAsString())));
        }));
    }

    private static StubServer.Raw userInfo(JsonObject store, JsonObject u) {
        JsonObject p = profile(store, u);
        JsonObject data = new JsonObject();
        for (String[] field : new String[][]{{"id", "userId"}, {"account", "userCode"}, {"name", "name"}, {"phoneNo", "phone"},
                {"email", "email"}, {"birthday", "birthday"}, {"myArea", "area"}, {"headImg", "headImg"}, {"hospital", "hospitalName"},
                {"department", "medicalBranchName"}, {"jobTitle", "jobTitle"}, {"brief", "brief"}, {"skilledFields", "skilledFields"},
                {"college", "collage"}, {"preference", "preference"}, {"idCardNo", "idCardNo"}, {"idcardImg", "idCardImg"}, {"isIdentify", "isIdentify"}}) {
            if (p.has(field[1])) {
                data.add(field[0], p.get(field[1]));
            }
        }
        data.addProperty("role", OldRoutes.role(u));
        data.addProperty("sex", "MALE".equals(p.get("gender").getAsString()) ? 1 : "FEMALE".equals(p.get("gender").getAsString()) ? 2 : 0);
        return OldRoutes.mdx(data);
    }

    private static StubServer.Raw recommended(JsonObject store, JsonObject viewer, String department) {
        java.util.List<String> wanted = java.util.Arrays.asList((department.isEmpty() && viewer.has("preference")
                ? viewer.get("preference").getAsString() : department).split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : array(store, "oldUsers")) {
            JsonObject u = e.getAsJsonObject();
            int role = OldRoutes.role(u);
            if (!u.equals(viewer) && role != 0 && role != 5 && (wanted.get(0).isEmpty() || wanted.contains(u.get("medicalBranchName").getAsString()))) {
                JsonObject d = new JsonObject();
                d.add("id", u.get("userId"));
                d.add("name", u.get("name"));
                d.addProperty("role", role);
                d.add("hospital", u.get("hospitalName"));
                d.add("department", u.get("medicalBranchName"));
                d.add("jobTitle", u.get("jobTitle"));
                out.add(d);
            }
        }
        return OldRoutes.mdx(out);
    }

    interface UserHandler {
        Object handle(JsonObject user) throws StubServer.ApiError;
    }

    /** The answer for the signed-in user, or the refusal that nobody is. */
    static Object signedIn(JsonObject store, StubServer.Request r, UserHandler h) throws StubServer.ApiError {
        JsonObject user = current(store, r);
        return user == null ? refusal("401", "未登录") : h.handle(user);
    }

    /** The same for the mdx methods, in their envelope. */
    static Object signedInMdx(JsonObject store, StubServer.Request r, UserHandler h) throws StubServer.ApiError {
        JsonObject user = current(store, r);
        return user == null ? OldRoutes.mdxRefusal("401", "未登录") : h.handle(user);
    }

    static JsonObject user(JsonObject store, String userId) {
        return find(array(store, "oldUsers"), "userId", userId);
    }

    /** A user as others may see them: without the password. */
    static JsonObject shown(JsonObject user) {
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        return shown;
    }

    static JsonObject profile(JsonObject store, JsonObject user) {
        JsonElement seeded = object(store, "oldProfiles").get(user.get("userId").getAsString());
        JsonObject profile = seeded == null ? new JsonObject() : seeded.getAsJsonObject().deepCopy();
        for (java.util.Map.Entry<String, JsonElement> e : shown(user).entrySet()) {
            profile.add(e.getKey(), e.getValue());
        }
        // the gender as the sex the user gave names it (the forms send MALE or FEMALE, or 1 or 2), else as the seed holds it;
        // for none, UNKNOWN
        String sex = profile.has("sex") ? profile.get("sex").getAsString() : "";
        profile.addProperty("gender", sex.equals("MALE") || sex.equals("1") ? "MALE" : sex.equals("FEMALE") || sex.equals("2") ? "FEMALE"
                : sex.isEmpty() && profile.has("gender") ? profile.get("gender").getAsString() : "UNKNOWN");
        return profile;
    }

    /** The entries of a collection that belong to the user. */
    static JsonArray mine(JsonObject store, String collection, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(store, collection)) {
            if (e.getAsJsonObject().get("userId").equals(user.get("userId"))) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject find(JsonArray in, String field, String value) {
        for (JsonElement e : in) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
