package com.galdalix.expert.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * What the server answers to the home, news, album, research and search screens: the columns (and
 * the user's choice of them), each column's feed less what the user disliked, notices, live and
 * short videos, albums, research projects, and the global search with its history.
 */
final class HomeRoutes {

    /** Search type codes and the SearchBody lists that hold them. */
    private static final String[][] SEARCH_LISTS = {
            {"100", "caseInfoListResVos"}, {"50", "doctorInfoListResVos"}, {"30", "videoListResVos"},
            {"80", "articleResVos"}, {"40", "diseaseInfoListResVos"}, {"10", "medicinalResVos"},
            {"110", "educationCenterVos"}, {"20", "newsListResVos"}, {"70", "popularScienceListResVos"},
            {"90", "hospitalInfoResVos"}, {"120", "academicianResVos"}};

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        JsonObject store = s.store;
        s.route("GET column/all", r -> store.get("columns"));
        // The user's columns are kept as sent and read back by column/all.
        s.route("PUT column", r -> {
            if (r.body == null || !r.body.isJsonObject()) {
                throw new StubServer.ApiError("400", "no columns");
            }
            store.add("columns", r.body);
            return r.body;
        });
        s.route("GET column/resource_list", r -> page(feed(store, r.query("type", ""), false), r));
        s.route("GET column/latest_resource/list/v3", r -> page(feed(store, r.query("columnCode", ""), false), r));
        s.route("GET column/resource/top", r -> feed(store, r.query("code", ""), true));
        s.route("GET column/top", r -> feed(store, r.query("code", ""), true));
        s.route("GET column/album_list", r -> {
            JsonElement album = object(store, "albums").get(r.query("albumCode", ""));
            if (album == null) {
                throw new StubServer.ApiError("404", "no album " + r.query("albumCode", ""));
            }
            return page(album.getAsJsonArray(), r);
        });
        s.route("GET floorNotice/info", r -> StartRoutes.array(store, "notices"));
        s.route("GET live_floor/video/page_query", r -> StartRoutes.array(store, "liveStreams"));
        s.route("GET shvs_recommendList_page/get_video_list", r -> page(StartRoutes.array(store, "shortVideos"), r));
        s.route("GET appTopImage/info", r -> store.get("topImage"));
        s.route("GET re_education_base", r -> store.get("reEducation"));
        s.route("GET cd_feed_floor/query_med_brain_info", r -> StartRoutes.array(store, "medBrainImages"));
        s.route("GET bff/homepage/dcloud/user_dislike_reason", r -> StartRoutes.array(store, "dislikeReasons"));
        // A disliked item leaves every feed it stood in.
        s.route("POST curation/dislike", r -> {
            if (r.body == null || !r.body.isJsonObject() || !r.body.getAsJsonObject().has("resourceId")) {
                throw new StubServer.ApiError("400", "no resourceId");
            }
            StartRoutes.array(store, "disliked").add(r.body.getAsJsonObject().get("resourceId"));
            return true;
        });

        // Teaching videos: their details (also in the content form the feed opens), the album
        // that lists some of them, and each video's watched seconds.
        s.route("GET lvs/video/detail", r -> video(store, r.query("videoCode", "")));
        s.route("GET ok_home_page/doctor_video_details/detail", r -> {
            JsonObject v = video(store, r.query("contentCode", ""));
            JsonObject content = new JsonObject();
            content.add("contentCode", v.get("videoCode"));
            content.add("code", v.get("videoCode"));
            for (String[] f : new String[][]{{"name", "name"}, {"img", "img"}, {"url", "url"}, {"introduction", "description"},
                    {"status", "status"}, {"duration", "duration"}, {"needLogin", "needLogin"}, {"fuzzyWatchTimes", "fuzzyWatchTimes"}}) {
                if (v.has(f[1])) {
                    content.add(f[0], v.get(f[1]));
                }
            }
            return content;
        });
        s.route("GET lvs/video/album", r -> {
            JsonElement album = object(store, "videoAlbums").get(r.query("albumCode", ""));
            if (album == null) {
                throw new StubServer.ApiError("404", "no album " + r.query("albumCode", ""));
            }
            JsonObject detail = album.getAsJsonObject().deepCopy();
            JsonArray videos = new JsonArray();
            for (JsonElement code : detail.getAsJsonArray("videoCodes")) {
                videos.add(video(store, code.getAsString()));
            }
            detail.remove("videoCodes");
            detail.add("albumVideos", videos);
            return detail;
        });
        s.route("GET lvs/video/view_duration", r -> {
            JsonElement seconds = object(store, "watchProgress").get(r.query("videoCode", ""));
            return seconds == null ? 0 : seconds.getAsInt();
        });
        s.route("PUT lvs/video/sync_watch_duration", r -> {
            if (r.body == null || !r.body.isJsonObject() || !r.body.getAsJsonObject().has("videoCode")) {
                throw new StubServer.ApiError("400", "no videoCode");
            }
            JsonObject body = r.body.getAsJsonObject();
            video(store, body.get("videoCode").getAsString());
            object(store, "watchProgress").add(body.get("videoCode").getAsString(), body.get("viewDuration"));
            return true;
        });

        // A video's comments, newest first, and its recommendations: the other videos.
        s.route("GET content/popular_science/popular_science/review", r -> {
            JsonElement comments = object(store, "videoComments").get(r.query("contentCode", ""));
            return page(comments == null ? new JsonArray() : comments.getAsJsonArray(), r);
        });
        s.route("POST content/popular_science/content/comment/save", r -> {
            JsonObject body = r.body == null || !r.body.isJsonObject() ? new JsonObject() : r.body.getAsJsonObject();
            String content = body.has("content") ? body.get("content").getAsString().trim() : "";
            if (content.isEmpty()) {
                throw new StubServer.ApiError("400", "empty comment");
            }
            String code = body.has("code") ? body.get("code").getAsString() : "";
            video(store, code);
            JsonArray comments = object(store, "videoComments").has(code)
                    ? object(store, "videoComments").getAsJsonArray(code) : new JsonArray();
            JsonObject comment = new JsonObject();
            comment.addProperty("id", code + "-" + (comments.size() + 1));
            comment.addProperty("content", content);
            comment.addProperty("nickName", r.token == null ? "" : r.token);
            JsonArray kept = new JsonArray();
            kept.add(comment);
            kept.addAll(comments);
            object(store, "videoComments").add(code, kept);
            return comment;
        });
        s.route("GET lvs/recommend/v2", r -> {
            JsonArray found = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> e : object(store, "videos").entrySet()) {
                if (e.getKey().equals(r.query("code", ""))) {
                    continue;
                }
                JsonObject v = e.getValue().getAsJsonObject();
                JsonObject item = new JsonObject();
                JsonObject video = new JsonObject();
                video.add("code", v.get("videoCode"));
                video.add("title", v.get("name"));
                video.add("img", v.get("img"));
                item.addProperty("resourceType", "VIDEO");
                item.add("resourceId", v.get("videoCode"));
                item.add("VIDEO", video);
                found.add(item);
            }
            return page(found, r);
        });

        // The doctor's own short videos: one read back for editing, and a publish or an edit
        // saved (an edit names the video by resourceId; a publish needs a title and a file).
        s.route("GET shvs_shortVideo_common/video_info", r -> {
            JsonElement v = object(store, "myShortVideos").get(r.query("resourceId", ""));
            if (v == null) {
                throw new StubServer.ApiError("404", "no short video " + r.query("resourceId", ""));
            }
            return v;
        });
        // A publish: the upload address handed out for the file, the file PUT there, and the
        // app's report of how the upload went.
        s.route("POST shvs_videoPublish_page/upload_auth_address", r -> {
            JsonObject body = r.body == null || !r.body.isJsonObject() ? new JsonObject() : r.body.getAsJsonObject();
            if (!body.has("title") || body.get("title").getAsString().trim().isEmpty() || !body.has("fileName")) {
                throw new StubServer.ApiError("400", "no title or file");
            }
            JsonObject videos = object(store, "myShortVideos");
            String id = "SV" + (videos.size() + 1);
            JsonObject video = new JsonObject();
            video.addProperty("ossUrl", "");
            video.add("title", body.get("title"));
            video.add("description", body.get("description"));
            video.add("coverImgUrl", body.get("coverImgUrl"));
            video.add("shortVideoTags", body.has("shortVideoTagReqs") ? body.get("shortVideoTagReqs") : new JsonArray());
            video.add("fileName", body.get("fileName"));
            video.addProperty("status", "UPLOADING");
            videos.add(id, video);
            JsonObject auth = new JsonObject();
            auth.addProperty("uploadAddress", s.url() + "vod/upload/" + id);
            auth.addProperty("uploadAuth", "auth-" + id);
            auth.addProperty("videoId", id);
            return auth;
        });
        s.route("PUT vod/upload/{id}", r -> {
            JsonObject video = object(store, "myShortVideos").getAsJsonObject(r.params.get("id"));
            if (video == null) {
                throw new StubServer.ApiError("404", "no upload " + r.params.get("id"));
            }
            video.addProperty("uploaded", true);
            return true;
        });
        s.route("POST shvs_videoPublish_page/upload_callback", r -> {
            JsonObject body = r.body == null || !r.body.isJsonObject() ? new JsonObject() : r.body.getAsJsonObject();
            String id = body.has("videoId") ? body.get("videoId").getAsString() : "";
            JsonObject video = object(store, "myShortVideos").getAsJsonObject(id);
            if (video == null) {
                throw new StubServer.ApiError("404", "no upload " + id);
            }
            boolean done = body.has("status") && "success".equals(body.get("status").getAsString())
                    && video.has("uploaded");
            video.addProperty("status", done ? "REVIEWING" : "FAILED");
            return true;
        });
        s.route("POST shvs_videoPublish_page/submit", r -> {
            JsonObject body = r.body == null || !r.body.isJsonObject() ? new JsonObject() : r.body.getAsJsonObject();
            String title = body.has("title") ? body.get("title").getAsString().trim() : "";
            if (title.isEmpty()) {
                throw new StubServer.ApiError("400", "no title");
            }
            JsonObject videos = object(store, "myShortVideos");
            String id = body.has("resourceId") && !body.get("resourceId").isJsonNull() ? body.get("resourceId").getAsString() : "";
            JsonObject video;
            if (id.isEmpty()) {
                if (!body.has("fileName")) {
                    throw new StubServer.ApiError("400", "no video file");
                }
                id = "SV" + (videos.size() + 1);
                video = new JsonObject();
                video.addProperty("ossUrl", "");
                videos.add(id, video);
            } else if (videos.has(id)) {
                video = videos.getAsJsonObject(id);
            } else {
                throw new StubServer.ApiError("404", "no short video " + id);
            }
            video.addProperty("title", title);
            video.add("description", body.get("description"));
            video.add("coverImgUrl", body.get("coverImgUrl"));
            video.add("shortVideoTags", body.has("shortVideoTagReqs") ? body.get("shortVideoTagReqs") : new JsonArray());
            return id;
        });

        s.route("GET project_page/get_search_type", r -> StartRoutes.array(store, "researchTabs"));
        s.route("GET project_page/get_product_classification_list", r -> StartRoutes.array(store, "researchCategories"));
        s.route("GET project_page/get_by_condition", r -> {
            String type = r.query("searchType", "");
            String category = r.query("pName", "");
            String keyword = r.query("keyword", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "researchProjects")) {
                JsonObject p = e.getAsJsonObject();
                if ("PARTICIPATE".equals(type) && !p.get("joined").getAsBoolean()) {
                    continue;
                }
                if (!category.isEmpty() && !category.equals(text(p, "category"))) {
                    continue;
                }
                if (contains(text(p, "projectName"), keyword)) {
                    found.add(p);
                }
            }
            return page(found, r);
        });

        s.route("GET search/result", r -> search(store, r));
        s.route("GET search/history", r -> StartRoutes.array(store, "searchHistory"));
        s.route("DELETE search/remove_history", r -> {
            store.add("searchHistory", new JsonArray());
            return new JsonArray();
        });
        s.route("GET search/hot", r -> {
            JsonElement hot = object(store, "hotSearches").get(r.query("type", ""));
            return hot == null ? new JsonArray() : hot;
        });
        s.route("GET search/carousel", r -> StartRoutes.array(store, "searchCarousel"));
        // Earlier searches and hot words that contain what is being typed.
        s.route("GET search/associate", r -> {
            String key = r.query("key", "");
            JsonArray found = new JsonArray();
            JsonArray words = new JsonArray();
            words.addAll(StartRoutes.array(store, "searchHistory"));
            for (java.util.Map.Entry<String, JsonElement> e : object(store, "hotSearches").entrySet()) {
                words.addAll(e.getValue().getAsJsonArray());
            }
            for (JsonElement w : words) {
                if (!key.isEmpty() && contains(w.getAsString(), key) && !found.contains(w)) {
                    found.add(w);
                }
            }
            return found;
        });
    }

    /**
     * One type's page, or for type "0" the first rows of every type that has any, in the order
     * the types are listed. The keyword goes to the front of the history.
     */
    private static JsonObject search(JsonObject store, StubServer.Request r) {
        String type = r.query("type", "0");
        String keyword = r.query("keyword", "").trim();
        JsonArray history = StartRoutes.array(store, "searchHistory");
        JsonElement word = new com.google.gson.JsonPrimitive(keyword);
        history.remove(word);
        JsonArray kept = new JsonArray();
        kept.add(word);
        for (int i = 0; i < history.size() && kept.size() < 10; i++) {
            kept.add(history.get(i));
        }
        store.add("searchHistory", kept);

        JsonObject body = new JsonObject();
        JsonArray types = new JsonArray();
        JsonObject index = object(store, "searchIndex");
        for (String[] list : SEARCH_LISTS) {
            if (!"0".equals(type) && !type.equals(list[0])) {
                continue;
            }
            JsonArray found = new JsonArray();
            JsonElement items = index.get(list[1]);
            for (JsonElement e : items == null ? new JsonArray() : items.getAsJsonArray()) {
                if (matches(e.getAsJsonObject(), keyword)) {
                    found.add(e);
                }
            }
            JsonArray rows = "0".equals(type) ? first(found, Integer.parseInt(r.query("size", "3"))) : page(found, r);
            if (rows.size() > 0) {
                types.add(list[0]);
            }
            body.add(list[1], rows);
        }
        body.add("types", types);
        body.addProperty("corrected", false);
        body.addProperty("newKeyword", keyword);
        return body;
    }

    /** A teaching video by its code; a code the server doesn't hold is refused. */
    private static JsonObject video(JsonObject store, String code) throws StubServer.ApiError {
        JsonElement v = object(store, "videos").get(code);
        if (v == null) {
            throw new StubServer.ApiError("404", "no video " + code);
        }
        return v.getAsJsonObject();
    }

    /** The column's items (its top items, or the others), less those the user disliked. */
    private static JsonArray feed(JsonObject store, String column, boolean top) {
        JsonArray disliked = StartRoutes.array(store, "disliked");
        JsonArray found = new JsonArray();
        for (JsonElement e : StartRoutes.array(store, "feed")) {
            JsonObject item = e.getAsJsonObject();
            boolean isTop = item.has("top") && item.get("top").getAsBoolean();
            if (column.equals(text(item, "columnCode")) && isTop == top && !disliked.contains(item.get("resourceId"))) {
                found.add(item);
            }
        }
        return found;
    }

    /** Any text field of the item, or of its typed payload, contains the keyword. */
    private static boolean matches(JsonObject item, String keyword) {
        for (java.util.Map.Entry<String, JsonElement> e : item.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && contains(v.getAsString(), keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(String text, String keyword) {
        return text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static JsonObject object(JsonObject store, String name) {
        if (!store.has(name) || !store.get(name).isJsonObject()) {
            store.add(name, new JsonObject());
        }
        return store.getAsJsonObject(name);
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray first(JsonArray items, int n) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < items.size() && rows.size() < n; i++) {
            rows.add(items.get(i));
        }
        return rows;
    }

    /** Page "current" (from 1) of "size" items. */
    private static JsonArray page(JsonArray items, StubServer.Request r) {
        int size = Integer.parseInt(r.query("size", "10"));
        int current = Math.max(Integer.parseInt(r.query("current", "1")), 1);
        JsonArray rows = new JsonArray();
        for (int i = (current - 1) * size; i < items.size() && rows.size() < size; i++) {
            rows.add(items.get(i));
        }
        return rows;
    }
}
