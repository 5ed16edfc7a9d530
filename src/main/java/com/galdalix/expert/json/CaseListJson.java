/*
 * Parses a case-list response into PatientCase entries, each carrying case fields and an optional
 * PatientInfo that holds only the patient's name. build reads code and text and, when data is a
 * non-null value, passes the array and PatientCase.class to the inherited getJsonArray. That call
 * fills patientCaseItems through the PatientCase JSONObject constructor.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseListJson extends JsonData {
    private static final long serialVersionUID = 1L;
    public String code = "";
    public String text = "";
    public List<PatientCase> patientCaseItems = new ArrayList<CaseListJson.PatientCase>();

    @Override
    public void build(JSONObject object) throws Exception {
        code = getJsonString(object, "code");
        text = getJsonString(object, "text");
        // has is also true for a JSON null, so the added isNull check keeps a null data from being
        // read as an array; the list then stays empty.
        if (object.has("data") && !object.isNull("data")) {
            getJsonArray(object, "data", PatientCase.class, patientCaseItems);
        }
    }

    public static class PatientCase {

        public Integer isClassic;
        public Integer status;
        public String id = "";
        public String patientId = "";
        public String doctorId = "";
        public String descript = "";
        public String timeOrder = "";
        public String createTime = "";

        public PatientInfo patientInfo;

        public PatientCase(JSONObject obj) throws JSONException {
            MLog.D(obj.toString());
            id = getJsonString(obj, "id");
            // A missing or JSON null status or isClassic becomes 0, e.g. {"id":"4"} yields status
            // 0 and isClassic 0.
            status = obj.isNull("status") ? 0 : getJsonInt(obj, "status");
            isClassic = !obj.isNull("isClassic") ? getJsonInt(obj, "isClassic") : 0;
            patientId = getJsonString(obj, "patientId");
            doctorId = getJsonString(obj, "doctorId");
            timeOrder = getJsonString(obj, "timeOrder");
            descript = getJsonString(obj, "descript");
            createTime = getJsonString(obj, "createTime");
            // patientInfo stays null when the key is absent; when present, it must be an object
            // for getJSONObject to succeed.
            if (obj.has("patientInfo")) {
                patientInfo = new PatientInfo(obj.getJSONObject("patientInfo"));
            }
        }

        public static class PatientInfo {
            public String name = "";

            public PatientInfo(JSONObject obj) throws JSONException {
                MLog.D(obj.toString());
                // A missing or JSON null name becomes the empty string instead of going through
                // getJsonString.
                name = obj.isNull("name") ? "" : getJsonString(obj, "name");
                MLog.D("name\t " + name);
            }
        }
    }
}
