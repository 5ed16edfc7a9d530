/*
 * build reads code and message, then builds a Data only when the data key is present and not JSON
 * null. In any other case data stays null, so callers must check it before use. Data reads its own
 * fields with the same helpers, and role is read as an int.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONObject;

/**
 * A doctor's card: the reply to getDoctorInfo, also read with fastjson from the user-info call.
 */
public class DoctorInfoJson extends JsonData {

    private static final long serialVersionUID = 1L;

    public String code = "";
    public String message = "";
    public Data data;

    @Override
    public void build(JSONObject json) throws Exception {
        code = getJsonString(json, "code");
        message = getJsonString(json, "message");
        // isNull guards against a JSON null, which getJSONObject would reject with an exception.
        if (json.has("data") && !json.isNull("data")) {
            data = new Data(json.getJSONObject("data"));
        }
    }

    public static class Data {
        public String id = "";
        public String name = "";
        public String headImg = "";
        public int role;
        public String hospital = "";
        public String department = "";
        public String jobTitle = "";
        public String brief = "";
        public String skilledFields = "";

        /**
         * Leaves every string empty and role 0, so a Data can be built without JSON.
         */
        public Data() {
        }

        public Data(JSONObject json) {
            id = getJsonString(json, "id");
            name = getJsonString(json, "name");
            headImg = getJsonString(json, "headImg");
            role = getJsonInt(json, "role");
            hospital = getJsonString(json, "hospital");
            department = getJsonString(json, "department");
            jobTitle = getJsonString(json, "jobTitle");
            brief = getJsonString(json, "brief");
            skilledFields = getJsonString(json, "skilledFields");
        }
    }
}
