/*
 * Parses a paged video-list response. build reads code and message and, when data is a non-null
 * object, builds Data. Data reads the hasNextPage flag and turns each element of videoList into a
 * VideoList entry with name, image, synopsis, address, creator and time.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorVideoJson extends JsonData {
    private static final long serialVersionUID = 1L;
    public String code = "";
    public String message = "";

    /**
     * Stays null when data is absent or JSON null.
     */
    public Data data;

    @Override
    public void build(JSONObject object) throws Exception {
        code = getJsonString(object, "code");
        message = getJsonString(object, "message");
        if (object.has("data") && !object.isNull("data")) {
            data = new Data(object.getJSONObject("data"));
        }
    }

    public static class Data {
        public int hasNextPage;
        public List<VideoList> videoList;

        public Data(JSONObject object) throws JSONException {
            // A missing or JSON null hasNextPage becomes 0.
            hasNextPage = object.isNull("hasNextPage") ? 0 : getJsonInt(object, "hasNextPage");
            // Always created, so the list is empty, not null, when videoList is absent.
            videoList = new ArrayList<DoctorVideoJson.VideoList>();
            if (object.has("videoList")) {
                JSONArray jsonArray = object.getJSONArray("videoList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Elements must be JSON objects, and nothing here catches errors, so a
                    // ClassCastException from a non-object element propagates through Data and out
                    // of build.
                    JSONObject obj = (JSONObject) jsonArray.get(i);
                    VideoList mVideoList = new VideoList(obj);
                    videoList.add(mVideoList);
                }
            }
        }
    }

    public static class VideoList {
        public int id;
        public String videoName = "";
        public String videoImg = "";
        public String videoSynopsis = "";
        public String videoAddr = "";
        public String createAccount = "";
        public String createTime = "";

        public VideoList(JSONObject object) throws JSONException {
            MLog.D(object.toString());
            videoName = getJsonString(object, "videoName");
            videoImg = getJsonString(object, "videoImg");
            // A missing or JSON null id becomes 0.
            id = object.isNull("id") ? 0 : getJsonInt(object, "id");
            videoSynopsis = getJsonString(object, "videoSynopsis");
            videoAddr = getJsonString(object, "videoAddr");
            createAccount = getJsonString(object, "createAccount");
            createTime = getJsonString(object, "createTime");

        }
    }

}
