package com.galdalix.expert.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * What the server answers to the chat screens: the conversation lists (message tab, family doctor,
 * search), the messages of a chat (pull, send, share, remove), unread counts, pinning, members and
 * the counselling, follow-up and referral actions taken in a chat. A message sent is kept under
 * "messages" with its chat's code and is what every member's pull of that chat returns; it also
 * becomes the chat's last message in "conversations".
 */
final class ImRoutes {

    /** A message's type code (a conversation's lastMsgType) and its contentType. */
    private static final String[][] MESSAGE_TYPES = {
            {"10", "TEXT"}, {"20", "VOICE"}, {"30", "IMAGE"}, {"40", "VIDEO"}, {"50", "FILE"}, {"80", "LIVE_VIDEO"}, {"90", "CARD"}};

    private ImRoutes() {
    }

    static void register(StubServer s) {
        JsonObject store = s.store;
        // Conversations, newest message first; "before"/"after" page by last message time.
        s.route("GET im/chat/list", r -> conversations(store, r.query("basicTime", ""), !"false".equals(r.query("before", "true")),
                "", Integer.parseInt(r.query("size", "20"))));
        s.route("GET im/conversation/list", r -> conversations(store, "", true, "", Integer.parseInt(r.query("limit", "20"))));
        s.route("GET home_doctor/homepage/listByTag", r -> conversations(store, r.query("basicTime", ""),
                !"false".equals(r.query("before", "true")), r.query("tag", ""), Integer.parseInt(r.query("size", "20"))));
        // Conversations whose name holds the keyword (all with none), a page of "size" at "current".
        s.route("GET im/chat/search/{keyword}", r -> search(store, r.params.get("keyword"), r));
        s.route("GET im/chat/search", r -> search(store, "", r));
        s.route("GET im/chat/get", r -> conversation(store, r.query("chatCode", "")));
        s.route("GET im/chat/unread/clear", r -> {
            conversation(store, r.query("chatCode", "")).addProperty("unreadNum", 0);
            return null;
        });
        s.route("PUT im/chat/pinned", r -> {
            conversation(store, r.query("chatCode", "")).addProperty("pinned", Integer.parseInt(r.query("pinned", "0")));
            return null;
        });
        s.route("PUT im/group/pinned", r -> {
            JsonObject body = body(r);
            conversation(store, text(body, "chatCode")).addProperty("pinned", body.has("pinned") && body.get("pinned").getAsBoolean() ? 1 : 0);
            return null;
        });
        s.route("DELETE im/chat/remove", r -> remove(store, r.query("chatCode", "")));
        s.route("PUT im/conversation/leave", r -> remove(store, text(body(r), "chatCode")));
        s.route("GET home_doctor_service/get_label_group", r -> store.get("labelGroups"));

        // The messages of one chat: "after" gives those newer than tOffset, "before" the latest
        // older ones, oldest first either way.
        s.route("GET im/message/pull", r -> {
            String chat = r.query("targetUserId", "");
            String offset = r.query("tOffset", "");
            boolean after = "after".equals(r.query("direction", "after"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : StartRoutes.array(store, "messages")) {
                JsonObject m = e.getAsJsonObject();
                int order = text(m, "updatedTime").compareTo(offset);
                if (chat.equals(text(m, "chatCode")) && (offset.isEmpty() || (after ? order > 0 : order < 0))) {
                    found.add(m);
                }
            }
            int limit = Integer.parseInt(r.query("limit", "50"));
            JsonArray page = new JsonArray();
            for (JsonObject m : after ? found.subList(0, Math.min(limit, found.size())) : found.subList(Math.max(0, found.size() - limit), found.size())) {
                page.add(m);
            }
            return page;
        });
        s.route("POST im/message/send", r -> {
            JsonObject body = body(r);
            return send(store, r, text(body, "toUserId"), text(body, "content"), text(body, "contentType"), text(body, "targetType"));
        });
        // A file sent in a chat (picture, voice, document) is kept under "uploads"; its key is
        // what the message then carries.
        s.route("POST obj_info/upload_file_by_file", r -> {
            String content = r.query("file", "");
            JsonObject info = new JsonObject();
            info.addProperty("key", "upload/" + UUID.nameUUIDFromBytes(content.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            info.addProperty("url", text(info, "key"));
            StartRoutes.array(store, "uploads").add(info);
            JsonArray infos = new JsonArray();
            infos.add(info);
            return infos;
        });
        // Sharing or forwarding: one message to each chat chosen.
        s.route("POST im/chat_detail/msg/batch_send", r -> {
            for (JsonElement e : r.body.getAsJsonArray()) {
                JsonObject share = e.getAsJsonObject();
                String type = "CARD";
                for (int i = 0; i < MESSAGE_TYPES.length; i++) {
                    if (text(share, "msgType").equals(MESSAGE_TYPES[i][0])) {
                        type = MESSAGE_TYPES[i][1];
                    }
                }
                send(store, r, text(share, "chatCode"), text(share, "content"), type, "");
            }
            return null;
        });
        s.route("POST im/message/{id}/remove", r -> {
            JsonArray messages = StartRoutes.array(store, "messages");
            for (int i = 0; i < messages.size(); i++) {
                if (r.params.get("id").equals(text(messages.get(i).getAsJsonObject(), "id"))) {
                    return messages.remove(i);
                }
            }
            throw new StubServer.ApiError("404", "no message " + r.params.get("id"));
        });

        // Members of a group chat, found by the chat's code, and searched by name.
        s.route("GET im/conversation/members/list", r -> {
            JsonArray found = new JsonArray();
            String name = r.query("name", "");
            for (JsonElement e : StartRoutes.array(store, "groupMembers")) {
                JsonObject m = e.getAsJsonObject();
                if (r.query("imTargetId", "").equals(text(m, "imTargetId")) && text(m, "username").contains(name)) {
                    found.add(m);
                }
            }
            int offset = Integer.parseInt(r.query("offset", "0"));
            int limit = Integer.parseInt(r.query("limit", "20"));
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
                page.add(found.get(i));
            }
            return page;
        });
        s.route("GET im/conversation/members/count", r -> {
            int count = 0;
            for (JsonElement e : StartRoutes.array(store, "groupMembers")) {
                if (r.query("imTargetId", "").equals(text(e.getAsJsonObject(), "imTargetId"))) {
                    count++;
                }
            }
            return count;
        });
        s.route("GET im/user/list", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "groupMembers")) {
                JsonObject m = e.getAsJsonObject();
                if (r.query("idList", "").contains(text(m, "userId"))) {
                    JsonObject member = new JsonObject();
                    member.addProperty("name", text(m, "username"));
                    found.add(member);
                }
            }
            // a single chat opened from the message list asks by its code: its member is the one talked to
            for (JsonElement e : StartRoutes.array(store, "conversations")) {
                JsonObject c = e.getAsJsonObject();
                if ("10".equals(text(c, "chatType")) && r.query("idList", "").equals(text(c, "chatCode"))) {
                    JsonObject member = new JsonObject();
                    member.addProperty("name", text(c, "chatName"));
                    found.add(member);
                }
            }
            return found;
        });

        // The message centre: a notice, or a conversation's unread messages, read once opened.
        s.route("PUT message_center/read_one", r -> {
            for (JsonElement e : StartRoutes.array(store, "notifications")) {
                if (r.query("messageCode", "").equals(text(e.getAsJsonObject(), "id"))) {
                    e.getAsJsonObject().addProperty("read", true);
                }
            }
            for (JsonElement e : StartRoutes.array(store, "conversations")) {
                if (r.query("messageCode", "").equals(text(e.getAsJsonObject(), "chatCode"))) {
                    e.getAsJsonObject().addProperty("unreadNum", 0);
                }
            }
            return null;
        });

        // Counselling in a chat: accepting, the follow-up check, referral and the timeout notice
        // change the counselling case that the chat's guidance names.
        s.route("GET ihsc/guidance", r -> guidance(store, r.query("id", "")));
        s.route("GET ihsc/psychology/query/{id}", r -> guidance(store, r.params.get("id")));
        s.route("POST ihsc/psychology/receive", r -> {
            JsonObject g = guidance(store, text(body(r), "psychologyId"));
            g.addProperty("status", "RECEIVED");
            g.addProperty("consultantId", text(body(r), "consultantId"));
            return g;
        });
        s.route("POST ihsc/psychology/referral_apply", r -> {
            JsonObject body = body(r);
            JsonObject g = guidance(store, text(body, "psychologyId"));
            g.addProperty("status", "REFERRAL");
            g.add("referral", body);
            return null;
        });
        s.route("POST ihsc/psychology/outTime", r -> {
            JsonObject body = body(r);
            send(store, r, text(body, "toUserId"), "", "SYSTEM", "");
            return null;
        });
        s.route("POST ihsc/paid_health_inquiry/judge", r -> {
            JsonObject body = body(r);
            JsonObject g = guidance(store, text(body, "id"));
            boolean match = body.has("matchConditions") && body.get("matchConditions").getAsBoolean();
            g.addProperty("status", match ? "FOLLOW_UP" : "RETURNED");
            g.addProperty("returnReason", text(body, "returnReason"));
            return null;
        });
        // A counselling chat's video call: the Agora channel that its call screen joins, the
        // caller's credential for it (uid 0: Agora picks one), and what the screen reports
        // happened, kept with the call in order.
        s.route("GET im/chat_detail/call_detail", r -> videoCall(store, r.query("chatCode", "")));
        s.route("GET im/chat_detail/agora_client", r -> {
            JsonObject call = videoCall(store, r.query("callCode", ""));
            JsonObject credential = new JsonObject();
            credential.addProperty("appId", text(call, "appId"));
            credential.addProperty("token", text(call, "channelName") + "-" + text(sender(store, r), "userCode"));
            credential.addProperty("uid", 0);
            return credential;
        });
        s.route("POST im/chat_detail/call_event", r -> {
            JsonObject body = body(r);
            JsonObject call = videoCall(store, text(body, "chatCode"));
            if (!call.has("events")) {
                call.add("events", new JsonArray());
            }
            call.getAsJsonArray("events").add(text(body, "event"));
            return null;
        });
        // A one-to-one chat: whether its user left, and the family doctor's signing with the user.
        s.route("GET im/conversation_group/group_member/info", r -> {
            JsonObject info = new JsonObject();
            info.addProperty("removeFlag", false);
            return info;
        });
        s.route("GET bdc/home_doctor/is_signed/{doctorId}/{userId}", r -> sign(store, r.params.get("doctorId"), r.params.get("userId")) != null);
        s.route("GET bdc/home_doctor/signChannel/{memberId}/{doctorId}", r -> {
            JsonObject sign = sign(store, r.params.get("doctorId"), r.params.get("memberId"));
            return sign == null ? null : text(sign, "signChannel");
        });

        // Lives: the list, one live's detail and state, the user's reminders; academic meetings
        // (conferences) with their live, and the watch-task reports both send.
        s.route("GET lvs/page", r -> {
            JsonArray lives = StartRoutes.array(store, "lives");
            int size = Integer.parseInt(r.query("size", "20"));
            int from = (Integer.parseInt(r.query("current", "1")) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, from); i < Math.min(lives.size(), from + size); i++) {
                page.add(lives.get(i));
            }
            return page;
        });
        s.route("GET lvs/detail", r -> live(store, r.query("liveVideoInfoCode", "")));
        s.route("GET lvs/queryStatus", r -> live(store, r.query("liveVideoInfoCode", "")));
        s.route("GET lvs/isSubscribe", r -> StartRoutes.array(store, "liveSubscriptions").contains(
                new com.google.gson.JsonPrimitive(r.query("liveVideoInfoCode", ""))));
        s.route("POST lvs/subscribe", r -> {
            String code = text(body(r), "liveVideoInfoCode");
            live(store, code);
            StartRoutes.array(store, "liveSubscriptions").add(code);
            return true;
        });
        s.route("GET cfes/detail", r -> {
            for (JsonElement e : StartRoutes.array(store, "conferences")) {
                if (r.query("conferenceCode", "").equals(text(e.getAsJsonObject(), "conferenceCode"))) {
                    return e;
                }
            }
            throw new StubServer.ApiError("404", "no conference " + r.query("conferenceCode", ""));
        });
        // A watch task report; "used" tells whether this one was already reported.
        s.route("POST task/account/view", r -> {
            JsonObject view = body(r);
            JsonArray views = StartRoutes.array(store, "taskViews");
            JsonObject answer = new JsonObject();
            answer.addProperty("beginOrEnd", view.has("beginOrEnd") ? view.get("beginOrEnd").getAsInt() : 0);
            answer.addProperty("used", views.contains(view));
            views.add(view);
            return answer;
        });
        // Whether the user already has a reminder for the live (the page then offers none).
        s.route("GET lvs/check_permission", r -> {
            String code = r.query("liveVideoInfoCode", "");
            live(store, code);
            return StartRoutes.array(store, "liveSubscriptions").contains(new com.google.gson.JsonPrimitive(code));
        });
        // A watch task's rule, with what is left of it for this resource: done once an end report
        // (beginOrEnd 2) for the resource has come in.
        s.route("GET task_detail_V2/completion", r -> {
            String taskCode = r.query("taskCode", "");
            JsonElement rule = store.getAsJsonObject("tasks").get(taskCode);
            if (rule == null) {
                throw new StubServer.ApiError("404", "no task " + taskCode);
            }
            JsonObject info = rule.getAsJsonObject().deepCopy();
            boolean done = false;
            for (JsonElement e : StartRoutes.array(store, "taskViews")) {
                JsonObject v = e.getAsJsonObject();
                done |= taskCode.equals(text(v, "taskSymbol")) && r.query("resourceCode", "").equals(text(v, "resourceCode"))
                        && "2".equals(text(v, "beginOrEnd"));
            }
            info.addProperty("isComplete", done);
            info.addProperty("remainTime", done ? 0 : info.get("minDurationRequire").getAsInt());
            return info;
        });
        // An analytics event, kept as sent.
        s.route("POST eves/event/trace", r -> {
            StartRoutes.array(store, "traces").add(body(r));
            return true;
        });
    }

    private static JsonObject sign(JsonObject store, String doctorId, String memberId) {
        for (JsonElement e : StartRoutes.array(store, "homeDoctorSigns")) {
            JsonObject sign = e.getAsJsonObject();
            if (doctorId.equals(text(sign, "doctorId")) && memberId.equals(text(sign, "memberId"))) {
                return sign;
            }
        }
        return null;
    }

    private static JsonObject live(JsonObject store, String code) throws StubServer.ApiError {
        for (JsonElement e : StartRoutes.array(store, "lives")) {
            if (code.equals(text(e.getAsJsonObject(), "liveVideoInfoCode"))) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError("404", "no live " + code);
    }

    private static JsonArray conversations(JsonObject store, String basicTime, boolean before, String tag, int size) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : StartRoutes.array(store, "conversations")) {
            JsonObject c = e.getAsJsonObject();
            int order = text(c, "lastMsgTime").compareTo(basicTime);
            if ((basicTime.isEmpty() || (before ? order < 0 : order > 0)) && (tag.isEmpty() || tag.equals(text(c, "tag")))) {
                list.add(c);
            }
        }
        list.sort((a, b) -> {
            int pinned = Integer.compare(b.has("pinned") ? b.get("pinned").getAsInt() : 0, a.has("pinned") ? a.get("pinned").getAsInt() : 0);
            return pinned != 0 ? pinned : text(b, "lastMsgTime").compareTo(text(a, "lastMsgTime"));
        });
        JsonArray page = new JsonArray();
        for (JsonObject c : list.subList(0, Math.min(size, list.size()))) {
            page.add(c);
        }
        return page;
    }

    private static JsonArray search(JsonObject store, String keyword, StubServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : conversations(store, "", true, "", Integer.MAX_VALUE)) {
            if (text(e.getAsJsonObject(), "chatName").contains(keyword)) {
                found.add(e.getAsJsonObject());
            }
        }
        int size = Integer.parseInt(r.query("size", "20"));
        int from = (Integer.parseInt(r.query("current", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (JsonObject c : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            page.add(c);
        }
        return page;
    }

    private static JsonObject conversation(JsonObject store, String chatCode) throws StubServer.ApiError {
        for (JsonElement e : StartRoutes.array(store, "conversations")) {
            if (chatCode.equals(text(e.getAsJsonObject(), "chatCode"))) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError("404", "no chat " + chatCode);
    }

    private static Object remove(JsonObject store, String chatCode) throws StubServer.ApiError {
        return StartRoutes.array(store, "conversations").remove(conversation(store, chatCode));
    }

    private static JsonObject guidance(JsonObject store, String id) throws StubServer.ApiError {
        for (JsonElement e : StartRoutes.array(store, "guidances")) {
            if (id.equals(text(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError("404", "no guidance " + id);
    }

    private static JsonObject videoCall(JsonObject store, String chatCode) throws StubServer.ApiError {
        for (JsonElement e : StartRoutes.array(store, "videoCalls")) {
            if (chatCode.equals(text(e.getAsJsonObject(), "chatCode"))) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError("404", "no video call " + chatCode);
    }

    /**
     * Keeps the message under its chat, makes it the chat's last message and counts it unread for
     * the chat.
     */
    private static JsonObject send(JsonObject store, StubServer.Request r, String chatCode, String content, String contentType,
                                   String targetType) throws StubServer.ApiError {
        JsonObject c = conversation(store, chatCode);
        JsonObject m = new JsonObject();
        m.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        m.addProperty("chatCode", chatCode);
        JsonObject sender = sender(store, r);
        m.addProperty("fromUserId", text(sender, "userCode"));
        m.addProperty("nickName", text(sender, "accountName"));
        m.addProperty("avatar", text(sender, "profilePhoto"));
        m.addProperty("content", content);
        m.addProperty("contentType", contentType);
        m.addProperty("targetType", targetType);
        m.addProperty("status", "StateSended");
        m.addProperty("updatedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        StartRoutes.array(store, "messages").add(m);
        c.addProperty("lastMsgContent", content);
        for (String[] type : MESSAGE_TYPES) {
            if (type[1].equals(contentType)) {
                c.addProperty("lastMsgType", Integer.parseInt(type[0]));
            }
        }
        c.addProperty("lastMsgTime", text(m, "updatedTime"));
        c.addProperty("lastMsgSenderName", text(sender, "accountName"));
        c.addProperty("unreadNum", (c.has("unreadNum") ? c.get("unreadNum").getAsInt() : 0) + 1);
        return m;
    }

    /**
     * The account that the request's token belongs to; with none kept, the token stands for the user.
     */
    private static JsonObject sender(JsonObject store, StubServer.Request r) {
        String token = r.token == null ? "" : r.token;
        for (JsonElement e : StartRoutes.array(store, "accounts")) {
            if (token.equals(text(e.getAsJsonObject(), "token"))) {
                return e.getAsJsonObject();
            }
        }
        JsonObject anonymous = new JsonObject();
        anonymous.addProperty("userCode", token);
        return anonymous;
    }

    private static JsonObject body(StubServer.Request r) {
        return r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
