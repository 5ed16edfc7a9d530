package com.galdalix.expert.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * What the server answers to the MedBrain home: its banners, the doctor's influence, the Q&A /
 * case-sharing posts (search, like, collect), the doctor's residents and service roles, and the AI models'
 * conversations (each question is answered from the reference notes whose keyword it names, and
 * kept with its answer), and the assisted diagnosis's elements.
 */
final class MedBrainRoutes {

    private MedBrainRoutes() {
    }

    static void register(StubServer s) {
        JsonObject store = s.store;
        // Only enabled banners when enable=true, at most size of them.
        s.route("GET med_brain/banners", r -> {
            boolean enabledOnly = Boolean.parseBoolean(r.query("enable", "false"));
            int size = Integer.parseInt(r.query("size", "20"));
            JsonArray banners = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "medBrainBanners")) {
                if (banners.size() < size && (!enabledOnly || e.getAsJsonObject().get("enable").getAsBoolean())) {
                    banners.add(e);
                }
            }
            return banners;
        });
        s.route("GET med_brain/influence", r -> store.get("influence"));
        // A post matches a keyword found in its title, subtitle or doctor's name; pages count from 1.
        s.route("GET med_brain/content/list", r -> {
            String keyword = r.query("keyword", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "medBrainContents")) {
                JsonObject post = e.getAsJsonObject();
                if (keyword.isEmpty() || contains(post, "title", keyword) || contains(post, "subtitle", keyword) || contains(post, "doctorName", keyword)) {
                    found.add(post);
                }
            }
            return page(found, r);
        });
        // Like and collect toggle the post's flag and answer with its new count.
        s.route("POST content/user_content/like", r -> toggle(store, r, "liked", "likesCount"));
        s.route("POST content/user/collect/v2", r -> toggle(store, r, "collect", "collectCount"));
        s.route("GET resident_list/residents", r -> {
            String name = r.query("name", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "residents")) {
                if (contains(e.getAsJsonObject(), "residentName", name)) {
                    found.add(e);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", found.size());
            result.add("records", page(found, r));
            return result;
        });
        // The private-doctor role first, then the organisations the doctor belongs to.
        s.route("GET patient_service/roles", r -> StartRoutes.array(store, "serviceRoles"));
        // A new resident (chat scene 20) or patient (110) group; its code opens the group's page.
        s.route("POST im/group/create", r -> {
            int scene = r.body != null && r.body.isJsonObject() && r.body.getAsJsonObject().has("chatScene")
                    ? r.body.getAsJsonObject().get("chatScene").getAsInt() : 0;
            if (scene != 20 && scene != 110) {
                throw new StubServer.ApiError("400", "unknown chat scene " + scene);
            }
            JsonArray groups = StartRoutes.array(store, "chatGroups");
            JsonObject group = new JsonObject();
            group.addProperty("groupCode", "group-" + (groups.size() + 1));
            group.addProperty("chatScene", scene);
            groups.add(group);
            return group.get("groupCode").getAsString();
        });
        // The internet hospital: its services (of one type when asked), the doctor's service orders
        // (status 0 is all, 1 waiting for an answer, 2 answered), the doctor's application and the
        // services the hospital shares.
        s.route("GET patient/get_patient_service_list", r -> {
            String type = r.query("type", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "patientServices")) {
                if (type.isEmpty() || type.equals(e.getAsJsonObject().get("type").getAsString())) {
                    found.add(e);
                }
            }
            return found;
        });
        s.route("GET patient/get_doctor_service_order_list", r -> {
            int serviceType = Integer.parseInt(r.query("serviceType", "0"));
            int status = Integer.parseInt(r.query("status", "0"));
            JsonArray found = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "serviceOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("serviceType").getAsInt() == serviceType && (status == 0 || order.get("status").getAsInt() == status)) {
                    found.add(order);
                }
            }
            return page(found, r);
        });
        s.route("GET patient/check_apply", r -> store.get("internetHospitalApply"));
        s.route("GET patient/get_share_hospital", r -> store.get("treatmentConfiguration"));
        registerAi(s);
        registerAssistDiagnosis(s);
    }

    /**
     * Assisted diagnosis: whether the doctor has set out questionable points before (a case of his
     * holds a doubt), the elements (diagnosis, treatment, ...) kept for a disease, of the types
     * asked, and the TCM basis and regimen kept for a disease's spec and syndrome ("name:specId:syndrome").
     */
    static void registerAssistDiagnosis(StubServer s) {
        JsonObject store = s.store;
        s.route("GET hrs/medbrain/status", r -> {
            String me = CasesRoutes.me(store, r);
            for (JsonElement c : StartRoutes.array(store, "cases")) {
                if (!me.isEmpty() && c.getAsJsonObject().has("doubtPart") && me.equals(c.getAsJsonObject().get("createdBy").getAsString())) {
                    return true;
                }
            }
            return false;
        });
        // Types come as a list (type=A&type=B); each answers its page (offset, limit) of the disease's elements.
        s.route("GET hrs/med_brain_element/match/types", r -> {
            String disease = r.query("diseaseName", "");
            int offset = Integer.parseInt(r.query("offset", "0"));
            int limit = Integer.parseInt(r.query("limit", "10"));
            JsonObject found = new JsonObject();
            for (String type : r.query("type", "").split(",")) {
                JsonArray elements = new JsonArray();
                int seen = 0;
                for (JsonElement e : StartRoutes.array(store, "medBrainElements")) {
                    JsonObject element = e.getAsJsonObject();
                    if (type.equals(element.get("type").getAsString()) && disease.equals(element.get("diseaseName").getAsString())
                            && seen++ >= offset && elements.size() < limit) {
                        elements.add(element);
                    }
                }
                found.add(type, elements);
            }
            return found;
        });
        s.route("GET hrs/med_brain_element/chinese", r -> {
            String[] key = r.query("content", "").split(":", 3);
            for (JsonElement e : StartRoutes.array(store, "medBrainChineseElements")) {
                JsonObject element = e.getAsJsonObject();
                if (key.length == 3 && key[0].equals(element.get("diseaseName").getAsString())
                        && key[1].equals(element.get("specId").getAsString()) && key[2].equals(element.get("syndrome").getAsString())) {
                    return element;
                }
            }
            return new JsonObject();
        });
    }

    static void registerAi(StubServer s) {
        JsonObject store = s.store;
        s.route("POST gpt/question_V2", r -> {
            JsonObject asked = r.body == null || !r.body.isJsonObject() ? new JsonObject() : r.body.getAsJsonObject();
            String question = asked.has("question") ? asked.get("question").getAsString().trim() : "";
            if (question.isEmpty()) {
                throw new StubServer.ApiError("400", "empty question");
            }
            String code = asked.has("conversationCode") && !asked.get("conversationCode").isJsonNull() ? asked.get("conversationCode").getAsString() : "";
            JsonArray conversations = StartRoutes.array(store, "aiConversations");
            if (code.isEmpty()) {
                code = "conv-" + (conversations.size() + 1);
                JsonObject conversation = new JsonObject();
                conversation.addProperty("conversationCode", code);
                conversation.addProperty("conversationName", question.length() > 20 ? question.substring(0, 20) : question);
                conversations.add(conversation);
            }
            StringBuilder answer = new StringBuilder();
            for (JsonElement e : StartRoutes.array(store, "aiReferences")) {
                JsonObject note = e.getAsJsonObject();
                if (question.toLowerCase().contains(note.get("keyword").getAsString().toLowerCase())) {
                    answer.append(answer.length() == 0 ? "" : "\n\n").append(note.get("answer").getAsString());
                }
            }
            if (answer.length() == 0) {
                answer.append("No reference note matches \"").append(question).append("\" yet.");
            }
            JsonObject message = new JsonObject();
            message.addProperty("conversationCode", code);
            message.addProperty("question", question);
            message.addProperty("answer", answer.toString());
            StartRoutes.array(store, "aiMessages").add(message);
            return message;
        });
        // Newest conversation first.
        s.route("POST large_model_interaction/conversation_page", r -> {
            JsonArray conversations = StartRoutes.array(store, "aiConversations");
            JsonArray newest = new JsonArray();
            for (int i = conversations.size() - 1; i >= 0; i--) {
                newest.add(conversations.get(i));
            }
            return newest;
        });
        s.route("POST large_model_interaction/detail_page", r -> {
            String code = r.body != null && r.body.isJsonObject() && r.body.getAsJsonObject().has("conversationCode")
                    ? r.body.getAsJsonObject().get("conversationCode").getAsString() : "";
            JsonArray found = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "aiMessages")) {
                if (code.equals(e.getAsJsonObject().get("conversationCode").getAsString())) {
                    found.add(e);
                }
            }
            return found;
        });
    }

    private static boolean contains(JsonObject o, String field, String part) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().contains(part);
    }

    private static JsonArray page(JsonArray all, StubServer.Request r) {
        int current = Integer.parseInt(r.query("current", "1"));
        int size = Integer.parseInt(r.query("size", "20"));
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i >= 0 && i < all.size() && i < current * size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static String toggle(JsonObject store, StubServer.Request r, String flag, String count) throws StubServer.ApiError {
        String code = r.body == null || !r.body.isJsonObject() || !r.body.getAsJsonObject().has("contentCode")
                ? "" : r.body.getAsJsonObject().get("contentCode").getAsString();
        for (JsonElement e : StartRoutes.array(store, "medBrainContents")) {
            JsonObject post = e.getAsJsonObject();
            if (code.equals(post.get("contentCode").getAsString())) {
                boolean on = post.has(flag) && post.get(flag).getAsInt() == 1;
                // an empty count is no count yet
                String was = post.has(count) ? post.get(count).getAsString() : "";
                int n = (was.isEmpty() ? 0 : Integer.parseInt(was)) + (on ? -1 : 1);
                post.addProperty(flag, on ? 0 : 1);
                post.addProperty(count, String.valueOf(n));
                return String.valueOf(n);
            }
        }
        throw new StubServer.ApiError("404", "no content " + code);
    }
}
