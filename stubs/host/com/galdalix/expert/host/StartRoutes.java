package com.galdalix.expert.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * What the server answers to the start: the main page's floors and tabs, settings, the update
 * check, the unread count, the popup, the open-screen page and the agreements.
 */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register(StubServer s) {
        JsonObject store = s.store;
        s.route("GET floor/getFloor", r -> {
            JsonArray floors = new JsonArray();
            // a page's floors: those of the asked pageCode, or the main page's (no pageCode)
            String page = r.query("pageCode", "");
            for (JsonElement e : array(store, "floors")) {
                JsonObject floor = e.getAsJsonObject().deepCopy();
                if (!page.equals(floor.has("pageCode") ? floor.get("pageCode").getAsString() : "")) {
                    continue;
                }
                if ("footerNav".equals(floor.get("floorType").getAsString())) {
                    JsonObject navigation = new JsonObject();
                    navigation.add("tabs", array(store, "tabs"));
                    floor.addProperty("floorConfig", navigation.toString());
                }
                floors.add(floor);
            }
            return floors;
        });
        s.route("GET global_setting/all/{code}", r -> {
            JsonArray settings = new JsonArray();
            for (JsonElement e : array(store, "settings")) {
                if (r.params.get("code").equals(e.getAsJsonObject().get("groupCode").getAsString())) {
                    settings.add(e);
                }
            }
            return settings;
        });
        // An update is offered only when the server's version is newer than the one asking; its
        // package lies on this server.
        s.route("GET new_system_up/up", r -> {
            JsonObject update = store.getAsJsonObject("update");
            if (update == null || compareVersions(update.get("systemVersion").getAsString(), r.query("version", "0")) <= 0) {
                return null;
            }
            JsonObject answer = update.deepCopy();
            answer.addProperty("link", s.url() + update.get("link").getAsString());
            return answer;
        });
        // The update's package, a small file made from the version on offer, and beside it (.md5) its digest.
        s.route("GET apk/{name}", r -> {
            JsonObject update = store.getAsJsonObject("update");
            String link = update == null ? "" : update.get("link").getAsString();
            byte[] pack = ("package " + (update == null ? "" : update.get("systemVersion").getAsString())).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            if (("apk/" + r.params.get("name")).equals(link)) {
                return pack;
            }
            if (("apk/" + r.params.get("name")).equals(link.replace(".apk", ".md5"))) {
                try {
                    StringBuilder hex = new StringBuilder();
                    for (byte b : java.security.MessageDigest.getInstance("MD5").digest(pack)) {
                        hex.append(String.format("%02x", b));
                    }
                    return hex.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
                } catch (java.security.NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
            }
            throw new StubServer.NoFile(r.params.get("name"));
        });
        s.route("GET sys_info/is_online", r -> {
            JsonObject update = store.getAsJsonObject("update");
            return update == null || compareVersions(r.query("version", "0"), update.get("systemVersion").getAsString()) <= 0 ? 1 : 0;
        });
        s.route("GET home_page/total_unread_v2", r -> {
            int unread = 0;
            for (JsonElement e : array(store, "notifications")) {
                if (!e.getAsJsonObject().get("read").getAsBoolean()) {
                    unread++;
                }
            }
            return unread;
        });
        s.route("GET account/get_popup_v3", r -> store.get("popup"));
        // The server's pictures (the tab icons it names): the files in stubs/host/art, beside the seed.
        s.route("GET art/{name}", r -> {
            java.nio.file.Path file = java.nio.file.Paths.get(System.getProperty("expert.seed", "stubs/host/seed"))
                    .resolveSibling("art").resolve(r.params.get("name"));
            if (!java.nio.file.Files.isRegularFile(file)) {
                throw new StubServer.NoFile(r.params.get("name"));
            }
            try {
                return java.nio.file.Files.readAllBytes(file);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        s.route("GET open_screen/open_page_content", r -> store.get("openPage"));
        s.route("GET system_message_push", r -> null);
        s.route("GET treaty/getTreatyByCode/{code}", r -> {
            JsonElement treaty = store.getAsJsonObject("treaties").get(r.params.get("code"));
            if (treaty == null) {
                throw new StubServer.ApiError("404", "no treaty " + r.params.get("code"));
            }
            return treaty;
        });
        // Signing marks the treaty signed, so that its answer says so from then on.
        s.route("POST treaty/sign", r -> {
            JsonElement code = r.body == null ? null : r.body.getAsJsonObject().get("treatyCode");
            JsonElement treaty = code == null ? null : store.getAsJsonObject("treaties").get(code.getAsString());
            if (treaty == null) {
                throw new StubServer.ApiError("404", "no treaty " + code);
            }
            treaty.getAsJsonObject().addProperty("sign", true);
            return null;
        });
    }

    static JsonArray array(JsonObject store, String name) {
        JsonArray a = store.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            store.add(name, a);
        }
        return a;
    }

    /** Compares dotted versions part by part: "3.0.10" is newer than "3.0.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
