/*
 * Parses a response whose data array holds people records into Data objects with id, sex, name,
 * birthday, ID card number, phone number and user id. build walks the array itself, casting each
 * element to a JSONObject and passing it to the Data constructor.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonPeopleJaon extends DeptJson {
    private static final long serialVersionUID = 1L;
    /**
     * These code and message fields hide the same-named fields of DeptJson; because build is
     * overridden, only these are filled and the inherited data field is not touched.
     */
    public String code = "";
    public String message = "";
    public List<Data> data;

    @Override
    public void build(JSONObject object) throws Exception {
        code = getJsonString(object, "code");
        message = getJsonString(object, "message");
        data = new ArrayList<Data>();
        if (object.has("data")) {
            JSONArray jsonArray = object.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element must be a JSON object; anything else raises a ClassCastException
                // that escapes build.
                JSONObject obj = (JSONObject) jsonArray.get(i);
                Data mData = new Data(obj);
                data.add(mData);
            }
        }
    }

    public static class Data {

        public int id;
        public int sex;
        public String name = "";
        public String birthday = "";
        public String idCardNo = "";
        public String phoneNo = "";
        public String userId = "";

        public Data(JSONObject object) throws JSONException {
            // Any exception inside is printed and swallowed, so fields after the failing one keep
            // their defaults, e.g. a failure on name leaves birthday, idCardNo, phoneNo and userId
            // as "".
            try {
                id = object.isNull("id") ? 0 : getJsonInt(object, "id");
                sex = !object.isNull("sex") ? getJsonInt(object, "sex") : 0;
                name = getJsonString(object, "name");
                birthday = getJsonString(object, "birthday");
                idCardNo = getJsonString(object, "idCardNo");
                phoneNo = getJsonString(object, "phoneNo");
                userId = getJsonString(object, "userId");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
