package com.galdalix.expert.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What the server answers to the case screens: writing a case (inquiry or full case), the repeat
 * check, the detail, supplements, answers (diagnose, solve, reject, assess), the paid-case race
 * and order, and the searches the case forms make (templates, symptoms, diseases, checks,
 * medicines). A case written is kept under "cases" and is the case later read and answered.
 */
final class CasesRoutes {

    private CasesRoutes() {
    }

    static void register(StubServer s) {
        JsonObject store = s.store;
        // UploadCaseBean: the short forms (medicine, nurse, technology); the case keeps the form's
        // fields (caseDetail, a JSON text) and its doubt as the question; answers the new case's id.
        s.route("POST inquiry/create/create", r -> {
            JsonObject body = body(r);
            JsonObject c = newCase(store, r);
            try {
                for (java.util.Map.Entry<String, JsonElement> e : com.google.gson.JsonParser.parseString(text(body, "caseDetail")).getAsJsonObject().entrySet()) {
                    if (!c.has(e.getKey())) {
                        c.add(e.getKey(), e.getValue());
                    }
                }
            } catch (RuntimeException notJson) {
                throw new StubServer.ApiError("400", "caseDetail is not a case");
            }
            c.addProperty("caseSummary", text(c, "symptoms"));
            c.add("diseaseNames", split(text(body, "diseaseNames")));
            c.addProperty("diseaseName", text(body, "diseaseNames"));
            c.addProperty("age", body.has("patientAge") ? body.get("patientAge").getAsInt() : 0);
            c.addProperty("ageUnit", ageUnit(body.has("ageUnit") ? body.get("ageUnit").getAsInt() : 0));
            c.addProperty("gender", body.has("patientGender") && body.get("patientGender").getAsInt() == 2 ? "FEMALE" : "MALE");
            String code = text(body, "caseTemplateCode");
            c.addProperty("templateType", code.equals("20") ? "TCM" : code.equals("30") ? "PHARMACY" : code.equals("50") ? "NON_CLINICAL" : code.equals("60") ? "NURSING" : code);
            if (!text(c, "doubt").isEmpty()) {
                JsonObject doubt = new JsonObject();
                doubt.addProperty("doubt", text(c, "doubt"));
                JsonObject part = new JsonObject();
                part.add("doubts", new JsonArray());
                part.getAsJsonArray("doubts").add(doubt);
                c.add("doubtPart", part);
            }
            StartRoutes.array(store, "cases").add(c);
            return c.get("id").getAsString();
        });
        // WriteCaseV3: the full clinical / TCM form; the case keeps every field sent.
        s.route("POST csc/cases/v3", r -> {
            JsonObject c = newCase(store, r);
            for (java.util.Map.Entry<String, JsonElement> e : body(r).entrySet()) {
                if (!c.has(e.getKey())) {
                    c.add(e.getKey(), e.getValue());
                }
            }
            StartRoutes.array(store, "cases").add(c);
            return c;
        });
        // A draft is kept per user; the answer is the case's description as the manual inquiry
        // shows it (gender, age, symptoms, present illness).
        s.route("POST csc/cases/draft", r -> {
            JsonObject draft = body(r).deepCopy();
            draft.addProperty("draftOwner", r.token == null ? "" : r.token);
            StartRoutes.array(store, "drafts").add(draft);
            StringBuilder description = new StringBuilder();
            String gender = text(draft, "patientGender");
            String unit = text(draft, "ageUnit");
            String age = draft.has("patientAge") && draft.get("patientAge").getAsInt() > 0
                    ? draft.get("patientAge").getAsInt() + (unit.equals("MONTH") ? "个月" : unit.equals("DAY") ? "天" : unit.equals("WEEK") ? "周" : "岁") : "";
            for (String part : new String[]{gender.equals("MALE") ? "男" : gender.equals("FEMALE") ? "女" : "", age,
                    text(draft, "symptoms"), text(draft, "historyOfPresentIllness")}) {
                if (!part.isEmpty()) {
                    description.append(description.length() > 0 ? "，" : "").append(part);
                }
            }
            return description.toString();
        });
        // Whether the doctor names a consultant for a manual inquiry: a mark on his account.
        s.route("GET csc/cases/artificial/flag", r -> {
            JsonObject a = PeopleRoutes.me(store, r);
            return a.has("artificialConsultant") && a.get("artificialConsultant").getAsBoolean();
        });
        // The doubts a doubt field offers: those the cases held put, newest first, ten at most.
        s.route("GET inquiry/create/list_default_doubt", r -> {
            JsonArray doubts = new JsonArray();
            JsonArray cases = StartRoutes.array(store, "cases");
            for (int i = cases.size() - 1; i >= 0 && doubts.size() < 10; i--) {
                JsonElement part = cases.get(i).getAsJsonObject().get("doubtPart");
                if (part != null && part.isJsonObject() && part.getAsJsonObject().has("doubts")) {
                    for (JsonElement d : part.getAsJsonObject().getAsJsonArray("doubts")) {
                        JsonPrimitive doubt = new JsonPrimitive(text(d.getAsJsonObject(), "doubt"));
                        if (!doubt.getAsString().isEmpty() && !doubts.contains(doubt) && doubts.size() < 10) {
                            doubts.add(doubt);
                        }
                    }
                }
            }
            return doubts;
        });
        // A disease's doubt-and-answer elements whose doubt holds the text typed.
        s.route("GET hrs/med_brain_element/match/doubt", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "medBrainElements")) {
                JsonObject element = e.getAsJsonObject();
                JsonElement payload = element.get("doubtAndAnswerPayload");
                if ("DOUBT_AND_ANSWER".equals(text(element, "type")) && r.query("diseaseName", "").equals(text(element, "diseaseName"))
                        && payload != null && payload.getAsJsonObject().has("doubt")
                        && text(payload.getAsJsonObject().getAsJsonObject("doubt"), "doubt").contains(r.query("doubt", ""))) {
                    found.add(element);
                }
            }
            return found;
        });
        s.route("GET csc/cases/draft/exist", r -> {
            for (JsonElement e : StartRoutes.array(store, "drafts")) {
                if (text(e.getAsJsonObject(), "draftOwner").equals(r.token == null ? "" : r.token)) {
                    return true;
                }
            }
            return false;
        });
        s.route("GET csc/cases/{id}", r -> find(store, r.params.get("id")));
        // A case repeats one already written for the same patient age, gender and a shared disease.
        s.route("POST csc/cases/repeat/case", r -> {
            JsonObject body = body(r);
            boolean repeat = false;
            for (JsonElement e : StartRoutes.array(store, "cases")) {
                JsonObject c = e.getAsJsonObject();
                repeat |= body.has("patientAge") && c.has("age") && c.get("age").getAsInt() == body.get("patientAge").getAsInt()
                        && text(body, "patientGender").equalsIgnoreCase(text(c, "gender"))
                        && shares(c.getAsJsonArray("diseaseNames"), body.getAsJsonArray("diseaseNames"));
            }
            JsonObject result = new JsonObject();
            result.addProperty("repeatCount", repeat);
            return result;
        });
        s.route("POST csc/cases/append", r -> {
            JsonObject body = body(r);
            JsonObject c = find(store, text(body, "caseId"));
            JsonObject append = new JsonObject();
            append.addProperty("appendDescription", text(body, "appendDescription"));
            JsonElement reports = body.get("appendReportDescription");
            append.addProperty("appendReportDescription", reports == null || reports.isJsonNull() ? "" : reports.isJsonPrimitive() ? reports.getAsString() : reports.toString());
            append.add("appendReport", new JsonArray());
            append.addProperty("createTime", now());
            list(c, "caseAppendReportFromSingleInterfaces").add(append);
            return new JsonObject();
        });
        s.route("GET csc/cases/append/list", r -> list(find(store, r.query("caseId", "")), "caseAppendReportFromSingleInterfaces"));
        s.route("POST csc/cases/{Id}/diagnosis_and_distribute", r -> answer(store, r, null));
        s.route("POST csc/cases/{Id}/solve", r -> answer(store, r, "ANSWER_ACCEPTED"));
        s.route("POST csc/cases/{caseId}/reject", r -> {
            JsonObject c = find(store, r.params.get("caseId"));
            c.addProperty("status", "REJECTED");
            c.addProperty("rejectReason", text(body(r), "diagnosis"));
            c.addProperty("rejectTime", now());
            return null;
        });
        s.route("POST csc/cases/{Id}/answer_assessment", r -> {
            JsonObject c = find(store, r.params.get("Id"));
            JsonObject assessment = body(r);
            list(c, "answerAssessments").add(assessment);
            if (assessment.has("acceptAnswer") && assessment.get("acceptAnswer").getAsBoolean()) {
                c.addProperty("status", "ANSWER_ACCEPTED");
            }
            return null;
        });
        // Paid cases: the first doctor to race for a case that waits gets it.
        s.route("GET csc/case_race/{caseId}", r -> {
            JsonObject race = find(store, r.params.get("caseId")).deepCopy();
            boolean free = text(race, "lastReceiverId").isEmpty();
            race.addProperty("status", free ? "ENABLED" : "DISABLED");
            race.addProperty("userId", text(race, "lastReceiverId"));
            return race;
        });
        s.route("POST csc/case_race/{caseId}", r -> {
            JsonObject c = find(store, r.params.get("caseId"));
            JsonObject result = new JsonObject();
            boolean free = !c.has("lastReceiverId") || c.get("lastReceiverId").isJsonNull();
            if (free) {
                c.addProperty("lastReceiverId", me(store, r));
                c.addProperty("status", "ANSWER_ACCEPTED");
            }
            result.addProperty("code", free ? "SUCCESS" : "FAILED");
            result.addProperty("message", free ? "" : "taken");
            return result;
        });
        s.route("POST csc/case_race/{caseId}/ignore", r -> {
            list(find(store, r.params.get("caseId")), "ignoredBy").add(me(store, r));
            return null;
        });
        // A paid order for a case: its detail carries the case; closing it ends the order.
        s.route("GET ibs/paidservice/sales_orders/{id}/info", r -> {
            JsonObject order = order(store, r.params.get("id"));
            JsonObject detail = new JsonObject();
            detail.add("paidServiceSalesOrderDTO", order);
            detail.add("caseDTO", find(store, text(order, "caseId")));
            return detail;
        });
        s.route("POST ibs/paidservice/order/{orderId}/close", r -> {
            JsonObject order = order(store, r.params.get("orderId"));
            if (!"OPEN".equals(text(order, "status"))) {
                throw new StubServer.ApiError("400", "order is not open");
            }
            order.addProperty("status", "CLOSED");
            return new JsonObject();
        });
        // The doctors of a case: its writer, the one who took it, those it went to and those who answered it.
        s.route("GET csc/cases/{id}/userlist", r -> {
            JsonObject c = find(store, r.params.get("id"));
            java.util.Set<String> codes = new java.util.HashSet<>();
            codes.add(text(c, "createdBy"));
            codes.add(text(c, "lastReceiverId"));
            for (JsonElement d : c.has("diagnoses") ? c.getAsJsonArray("diagnoses") : new JsonArray()) {
                codes.add(text(d.getAsJsonObject(), "doctorId"));
            }
            for (JsonElement d : c.has("distributionDiaries") ? c.getAsJsonArray("distributionDiaries") : new JsonArray()) {
                codes.add(text(d.getAsJsonObject(), "receiverId"));
            }
            JsonArray users = new JsonArray();
            for (JsonElement a : StartRoutes.array(store, "accounts")) {
                if (codes.contains(text(a.getAsJsonObject(), "userCode"))) {
                    users.add(a);
                }
            }
            return users;
        });
        // The talk of a case or an inquiry (both kept under "cases"): a page of its messages, newest
        // first, before (or after) the given speak time; a message sent is kept with its speaker and time.
        for (String path : new String[]{"csc/cases/{id}/talks", "csc/inquiries/{id}/talks"}) {
            s.route("GET " + path, r -> {
                JsonArray talks = list(find(store, r.params.get("id")), "talks");
                String time = r.query("speakTime", "");
                boolean after = "after".equals(r.query("timeDirection", "before"));
                JsonArray page = new JsonArray();
                for (int i = talks.size() - 1; i >= 0 && page.size() < Integer.parseInt(r.query("pageSize", "20")); i--) {
                    int order = text(talks.get(i).getAsJsonObject(), "speakTime").compareTo(time);
                    if (time.isEmpty() || (after ? order > 0 : order < 0)) {
                        page.add(talks.get(i));
                    }
                }
                return page;
            });
            s.route("POST " + path, r -> {
                JsonObject body = body(r);
                JsonArray talks = list(find(store, r.params.get("id")), "talks");
                JsonObject talk = new JsonObject();
                talk.addProperty("id", talks.size() + 1);
                talk.addProperty("content", text(body, "content"));
                talk.addProperty("isImg", body.has("isImg") && body.get("isImg").getAsBoolean());
                talk.addProperty("speakerId", me(store, r));
                // stamped to the millisecond, and after the talk's last message, so that a poll
                // for the messages after the newest one shown finds one sent in the same second
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
                String last = talks.size() == 0 ? "" : text(talks.get(talks.size() - 1).getAsJsonObject(), "speakTime");
                if (time.compareTo(last) <= 0) {
                    try {
                        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
                        time = f.format(new Date(f.parse(last).getTime() + 1));
                    } catch (java.text.ParseException e) {
                        throw new IllegalStateException(e);
                    }
                }
                talk.addProperty("speakTime", time);
                talks.add(talk);
                return new JsonObject();
            });
        }
        // The doctor's skilled diseases, chosen on the disease search page, kept on his account.
        s.route("PATCH doctor_info/disease", r -> {
            JsonObject account = PeopleRoutes.me(store, r);
            if (!account.has("doctorInfoResVo")) {
                account.add("doctorInfoResVo", new JsonObject());
            }
            account.getAsJsonObject("doctorInfoResVo").addProperty("disease", text(body(r), "diseases"));
            return account.get("doctorInfoResVo");
        });
        // The disciplines a technology question belongs to, and the fields of each.
        s.route("GET subject/all", r -> StartRoutes.array(store, "subjects"));
        s.route("GET subject/domain/query", r -> {
            JsonObject domains = store.has("subjectDomains") ? store.getAsJsonObject("subjectDomains") : new JsonObject();
            return domains.has(r.query("subjectCode", "")) ? domains.get(r.query("subjectCode", "")) : new JsonArray();
        });
        s.route("GET inquiry/create/list_case_template", r -> StartRoutes.array(store, "caseTemplates"));
        s.route("GET hrs/disease_surveillance_context/symptom_deducer/search/symptoms",
                r -> page(match(StartRoutes.array(store, "symptoms"), r.query("keyword", ""), null), r, "offset", "limit"));
        // The symptoms suggested for the case's diseases: those the seed links to any asked disease code.
        s.route("GET inquiry/detail/symptom", r -> {
            JsonArray records = new JsonArray();
            JsonObject byDisease = store.has("diseaseSymptoms") ? store.getAsJsonObject("diseaseSymptoms") : new JsonObject();
            for (String code : r.query("diseaseCodes", "").split(",")) {
                if (byDisease.has(code)) {
                    for (JsonElement name : byDisease.getAsJsonArray(code)) {
                        JsonObject symptom = new JsonObject();
                        symptom.add("symptomName", name);
                        records.add(symptom);
                    }
                }
            }
            JsonObject page = new JsonObject();
            page.add("records", records);
            page.addProperty("total", String.valueOf(records.size()));
            return page;
        });
        // The option lists (units, amounts, ...) the forms offer, by dictionary code.
        s.route("GET dict_item/dict_code/{dictCode}", r -> {
            JsonObject dicts = store.has("dicts") ? store.getAsJsonObject("dicts") : new JsonObject();
            return dicts.has(r.params.get("dictCode")) ? dicts.get(r.params.get("dictCode")) : new JsonArray();
        });
        s.route("GET common/disease/chinese/symptom", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement name : match(StartRoutes.array(store, "symptoms"), r.query("symptomName", ""), null)) {
                JsonObject symptom = new JsonObject();
                symptom.add("symptomName", name);
                found.add(symptom);
            }
            return found;
        });
        Handler diseases = r -> page(match(StartRoutes.array(store, "diseases"), r.query("keyword", r.query("name", "")), "name"), r, "current", "size");
        s.route("GET disease/page", diseases::handle);
        s.route("GET common/disease/page", diseases::handle);
        s.route("GET common/disease/chinese/page", diseases::handle);
        // The infectious diseases among them, by name, as the infectious-disease search lists them.
        s.route("GET bdc/disease/search/list/infectious", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement d : match(StartRoutes.array(store, "diseases"), r.query("keyword", ""), "name")) {
                if (d.getAsJsonObject().has("infectious")) {
                    JsonObject disease = new JsonObject();
                    disease.add("diseaseName", d.getAsJsonObject().get("name"));
                    found.add(disease);
                }
            }
            return page(found, r, "offset", "limit");
        });
        s.route("GET check_library_page/inspection", r -> {
            JsonArray found = match(StartRoutes.array(store, "checks"), r.query("name", ""), "name");
            JsonObject checks = new JsonObject();
            checks.addProperty("total", found.size());
            checks.add("records", found);
            return checks;
        });
        s.route("GET query/medicinal/list", r -> match(StartRoutes.array(store, "westernMedicinals"), r.query("name", ""), "name"));
        s.route("GET add_treatment_record_page/medicinal_material/page", r -> match(StartRoutes.array(store, "chineseMedicinals"), r.query("name", ""), "name"));
    }

    private interface Handler {
        Object handle(StubServer.Request r) throws StubServer.ApiError;
    }

    /** A new case's own fields; the route keeps it in the store once it is whole, so no reader sees it half written. */
    private static JsonObject newCase(JsonObject store, StubServer.Request r) {
        JsonArray cases = StartRoutes.array(store, "cases");
        JsonObject c = new JsonObject();
        c.addProperty("id", "case" + (cases.size() + 1));
        c.addProperty("status", "IN_DISTRIBUTION");
        c.addProperty("createdBy", me(store, r));
        c.addProperty("createdTime", now());
        return c;
    }

    private static JsonObject order(JsonObject store, String id) throws StubServer.ApiError {
        for (JsonElement e : StartRoutes.array(store, "paidOrders")) {
            if (text(e.getAsJsonObject(), "paymentOrderId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError("404", "no order " + id);
    }

    /** The user code of the account the request's token belongs to ("" when none). */
    static String me(JsonObject store, StubServer.Request r) {
        for (JsonElement a : StartRoutes.array(store, "accounts")) {
            if (r.token != null && r.token.equals(text(a.getAsJsonObject(), "token"))) {
                return text(a.getAsJsonObject(), "userCode");
            }
        }
        return "";
    }

    private static JsonObject find(JsonObject store, String id) throws StubServer.ApiError {
        for (JsonElement e : StartRoutes.array(store, "cases")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError("404", "no case " + id);
    }

    /** An answer keeps the doctor's diagnosis on the case while it waits for one; solving also accepts it. */
    private static Object answer(JsonObject store, StubServer.Request r, String status) throws StubServer.ApiError {
        JsonObject c = find(store, r.params.get("Id"));
        JsonObject diagnosis = body(r);
        if (!"IN_DISTRIBUTION".equals(text(c, "status"))) {
            throw new StubServer.ApiError("400", "case is no longer waiting for an answer");
        }
        diagnosis.addProperty("caseId", c.get("id").getAsString());
        diagnosis.addProperty("diagnosisTime", now());
        // kept under the names the case's page reads: the diagnosis, the points, and each doubt of the case with its answer
        if (!diagnosis.has("diagnosisAdvice") && diagnosis.has("diagnosis")) {
            diagnosis.add("diagnosisAdvice", diagnosis.get("diagnosis"));
        }
        if (!diagnosis.has("essentialPoint") && diagnosis.has("essentiaalPoint")) {
            diagnosis.add("essentialPoint", diagnosis.get("essentiaalPoint"));
        }
        if (!diagnosis.has("doubtPart") && diagnosis.has("doubtAnswers") && c.has("doubtPart")) {
            JsonObject doubtPart = c.getAsJsonObject("doubtPart").deepCopy();
            JsonArray answers = diagnosis.getAsJsonArray("doubtAnswers");
            JsonArray doubts = list(doubtPart, "doubts");
            for (int i = 0; i < answers.size() && i < doubts.size(); i++) {
                doubts.get(i).getAsJsonObject().add("answer", answers.get(i));
            }
            diagnosis.add("doubtPart", doubtPart);
        }
        list(c, "diagnoses").add(diagnosis);
        // The answer stands in the answering doctor's diary, where the case's page reads it.
        String me = me(store, r);
        JsonObject diary = null;
        for (JsonElement d : list(c, "distributionDiaries")) {
            if (text(d.getAsJsonObject(), "receiverId").equals(me)) {
                diary = d.getAsJsonObject();
            }
        }
        if (diary == null) {
            diary = new JsonObject();
            diary.addProperty("receiverId", me);
            list(c, "distributionDiaries").add(diary);
        }
        diary.addProperty("isAnswer", true);
        diary.add("diagnosis", diagnosis);
        c.addProperty("status", status == null ? "ANSWER_WAIT_TO_ASSESSMENT" : status);
        return null;
    }

    private static JsonObject body(StubServer.Request r) throws StubServer.ApiError {
        if (r.body == null || !r.body.isJsonObject()) {
            throw new StubServer.ApiError("400", "no body");
        }
        return r.body.getAsJsonObject();
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray list(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    private static JsonArray split(String names) {
        JsonArray a = new JsonArray();
        for (String name : names.split("[,，]")) {
            if (!name.trim().isEmpty()) {
                a.add(name.trim());
            }
        }
        return a;
    }

    private static boolean shares(JsonArray a, JsonArray b) {
        if (a == null || b == null) {
            return false;
        }
        for (JsonElement e : b) {
            if (a.contains(e)) {
                return true;
            }
        }
        return false;
    }

    /** The forms send 10, 20, 30 for 岁, 月, 天. */
    private static String ageUnit(int code) {
        return code == 20 ? "月" : code == 30 ? "天" : "岁";
    }

    /** Items whose name (or the item itself, for plain strings) contains the keyword. */
    private static JsonArray match(JsonArray items, String keyword, String field) {
        JsonArray found = new JsonArray();
        for (JsonElement e : items) {
            String name = field == null ? e.getAsString() : text(e.getAsJsonObject(), field);
            if (name.contains(keyword)) {
                found.add(e);
            }
        }
        return found;
    }

    /** One page of the items; "current" pages count from 1, "offset" ones from 0 items. */
    private static JsonArray page(JsonArray items, StubServer.Request r, String from, String size) {
        int n = Integer.parseInt(r.query(size, "20"));
        int start = "current".equals(from) ? (Integer.parseInt(r.query(from, "1")) - 1) * n : Integer.parseInt(r.query(from, "0"));
        JsonArray page = new JsonArray();
        for (int i = Math.max(start, 0); i < items.size() && page.size() < n; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
