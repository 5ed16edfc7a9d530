/*
 * Parses a response whose data array holds entries with code, name, creator account and state into
 * Data objects; build walks the array itself and builds one Data per element. Data also has a
 * no-argument constructor and an isCheck flag that parsing never sets, so isCheck stays false.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepatermentJson extends JsonData {

    private static final long serialVersionUID = 1L;
    public String code = "";
    public String message = "";
    public List<Data> data;

    @Override
    public void build(JSONObject object) throws Exception {
        code = getJsonString(object, "code");
        message = getJsonString(object, "message");
        // Replaced on every build call, so the list is empty rather than null when data is absent.
        data = new ArrayList<Data>();
        if (object.has("data")) {
            JSONArray jsonArray = object.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Elements must be JSON objects; a non-object element throws a ClassCastException
                // out of build, while field errors inside the Data constructor are swallowed
                // there.
                JSONObject obj = (JSONObject) jsonArray.get(i);
                Data mData = new Data(obj);
                data.add(mData);
            }
        }
    }

    public static class Data {

        public int state = 0;
        public String code = "";
        public String createAccount = "";
        public String name = "";
        public boolean isCheck = false;

        public Data() {
        }

        public Data(JSONObject object) throws JSONException {
            try {
                code = getJsonString(object, "code");
                createAccount = getJsonString(object, "createAccount");
                name = getJsonString(object, "name");
                // A missing or JSON null state becomes 0.
                state = !object.isNull("state") ? getJsonInt(object, "state") : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
