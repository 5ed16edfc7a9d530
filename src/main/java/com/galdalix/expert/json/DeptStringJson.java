/*
 * Reads a response whose data value is kept as a plain string, unlike DeptJson, where data is
 * parsed into doctor and patient lists. build fills only code, message and that string. The nested
 * Data and DoctorInfo types match DeptJson's field for field but are separate classes, so an
 * instance of one cannot be assigned to a variable of the other.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeptStringJson extends JsonData {

    public String code = "";
    public String message = "";
    /**
     * Stays null when data is absent or JSON null, because build then skips the read.
     */
    public String data;

    @Override
    public void build(JSONObject object) throws Exception {
        code = getJsonString(object, "code");
        message = getJsonString(object, "message");
        if (object.has("data") && !object.isNull("data")) {
            data = getJsonString(object, "data");
        }
    }

    public static class Data {

        public List<DoctorInfo> doctor;
        public List<DoctorInfo> patient;

        /**
         * The doctor list is created first and is never null, while patient exists only when its
         * key does; any exception during either loop is printed and swallowed, leaving the entries
         * parsed up to that point.
         */
        public Data(JSONObject object) throws JSONException {
            try {
                doctor = new ArrayList<DeptStringJson.DoctorInfo>();
                if (object.has("doctor")) {
                    JSONArray jsonArray = object.getJSONArray("doctor");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        DoctorInfo mDoctorInfo = new DoctorInfo(obj);
                        doctor.add(mDoctorInfo);
                    }
                }
                if (object.has("patient")) {
                    patient = new ArrayList<DeptStringJson.DoctorInfo>();
                    JSONArray jsonArray = object.getJSONArray("patient");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        DoctorInfo mDoctorInfo = new DoctorInfo(obj);
                        patient.add(mDoctorInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Holds one profile parsed from a JSON object; a missing or JSON null role becomes 0, and the
     * no-argument constructor leaves every string at "" and role at 0.
     */
    public static class DoctorInfo {
        public int role;
        public String id = "";
        public String applyUserId = "";
        public String headImg = "";
        public String hospital = "";
        public String jobTitle = "";
        public String name = "";
        public String section = "";
        public String attachInfo = "";
        public String brief = "";
        public String skilledFields = "";

        public DoctorInfo() {
        }

        public DoctorInfo(JSONObject object) throws JSONException {
            role = object.isNull("role") ? 0 : getJsonInt(object, "role");
            id = getJsonString(object, "id");
            applyUserId = getJsonString(object, "applyUserId");
            headImg = getJsonString(object, "headImg");
            hospital = getJsonString(object, "hospital");
            jobTitle = getJsonString(object, "jobTitle");
            name = getJsonString(object, "name");
            section = getJsonString(object, "section");
            attachInfo = getJsonString(object, "attachInfo");
            brief = getJsonString(object, "brief");
            skilledFields = getJsonString(object, "skilledFields");
        }

    }
}
