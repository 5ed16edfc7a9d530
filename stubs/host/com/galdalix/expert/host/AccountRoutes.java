package com.galdalix.expert.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** What the server answers for settings, account, help, feedback and pay of the personal centre. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        JsonObject store = s.store;
        // The signed-in doctor's signed patients, whose name holds the asked name, from offset on.
        s.route("GET inquiry/create/myHomePatientList", r -> {
            JsonObject me = null;
            for (JsonElement e : StartRoutes.array(store, "accounts")) {
                if (r.token != null && r.token.equals(text(e.getAsJsonObject(), "token"))) {
                    me = e.getAsJsonObject();
                }
            }
            if (me == null) {
                throw new StubServer.ApiError("401", "请先登录");
            }
            JsonArray found = new JsonArray();
            int offset = Integer.parseInt(r.query("offset", "0")), limit = Integer.parseInt(r.query("limit", "20"));
            for (JsonElement e : StartRoutes.array(store, "signedPatients")) {
                JsonObject p = e.getAsJsonObject();
                if (text(p, "doctorAccountCode").equals(text(me, "accountCode")) && text(p, "name").contains(r.query("name", ""))
                        && offset-- <= 0 && found.size() < limit) {
                    found.add(p);
                }
            }
            return found;
        });
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
