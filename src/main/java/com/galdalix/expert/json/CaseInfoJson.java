/*
 * Parses a single case-detail response: build reads code and text, then builds one CaseInfo from
 * the data object. CaseInfo in turn builds a nested PatientInfo and copies the imgUrl array into a
 * list of strings. Data flows one way, from the JSONObject into public fields, and each
 * constructor fills only its own object.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseInfoJson extends JsonData {
    private static final long serialVersionUID = 1L;
    public String code = "";
    public String text = "";

    /**
     * Stays null when the response has no data key.
     */
    public CaseInfo caseInfo;

    @Override
    public void build(JSONObject object) throws Exception {
        code = getJsonString(object, "code");
        text = getJsonString(object, "text");
        // Only presence is checked here, so data must be a JSON object when present; a JSON null
        // or any other value makes getJSONObject throw, and build fails.
        if (object.has("data")) {
            caseInfo = new CaseInfo(object.getJSONObject("data"));
        }

    }

    public static class CaseInfo {

        public Integer isClassic; // 是否是典型案例
        public Integer status;
        public String id = "";
        public String patientId = "";
        public String imgs = "";
        public String doctorId = "";
        public String descript = "";
        public String timeOrder = "";
        public String createTime = "";

        public String inqueryMode = "";
        /**
         * The constructor also falls back to "0" when hasAdvice is missing or JSON null.
         */
        public String hasAdvice = "0";
        public PatientInfo patientInfo;
        /**
         * Starts empty and stays empty when imgUrl is absent.
         */
        public List<String> imgUrl = new ArrayList<String>();

        public CaseInfo(JSONObject obj) throws JSONException {
            MLog.D(obj.toString());
            id = getJsonString(obj, "id");
            // A missing or JSON null status or isClassic becomes 0, so neither Integer is left
            // null after parsing.
            status = obj.isNull("status") ? 0 : getJsonInt(obj, "status");
            isClassic = !obj.isNull("isClassic") ? getJsonInt(obj, "isClassic") : 0;
            patientId = getJsonString(obj, "patientId");
            doctorId = getJsonString(obj, "doctorId");
            timeOrder = getJsonString(obj, "timeOrder");
            descript = getJsonString(obj, "descript");
            createTime = getJsonString(obj, "createTime");
            // inqueryMode and hasAdvice fall back to the string "0", not the empty string, when
            // missing or JSON null; the other string fields are left to getJsonString.
            inqueryMode = obj.isNull("inqueryMode") ? "0" : getJsonString(obj, "inqueryMode");
            hasAdvice = obj.isNull("hasAdvice") ? "0" : getJsonString(obj, "hasAdvice");
            imgs = getJsonString(obj, "imgs");

            // patientInfo stays null when the key is absent; when present, it must be an object
            // for getJSONObject to succeed.
            if (obj.has("patientInfo")) {
                patientInfo = new PatientInfo(obj.getJSONObject("patientInfo"));
            }
            if (obj.has("imgUrl")) {
                // Entries are appended in array order. The loop looks the array up again by key
                // for each length check, each read and each log call rather than holding it in a
                // local.
                for (int i = 0; i < obj.getJSONArray("imgUrl").length(); i++) {
                    imgUrl.add(obj.getJSONArray("imgUrl").getString(i));
                    MLog.D("size is " + obj.getJSONArray("imgUrl").length() + "\n" + obj.getJSONArray("imgUrl").getString(i));
                }
            }
            MLog.D("imgUrl\t " + imgUrl);

        }

        public static class PatientInfo {
            public String id = "";
            public String name = "";
            public Integer sex;
            public String height = "";
            public String weight = "";
            public String nativePlace = "";
            public String job = "";
            public String birthday = "";
            /**
             * Has no initial value, but the PatientInfo constructor always assigns it from
             * getJsonString.
             */
            public String marry;
            public String lastCaseId = "";
            public String createAccount = "";
            public String createTime = "";
            public String doctorId = "";
            public String info = "";

            public PatientInfo(JSONObject obj) throws JSONException {
                MLog.D(obj.toString());
                id = getJsonString(obj, "id");
                name = getJsonString(obj, "name");
                // Unlike the Integer fields of CaseInfo, sex stays null rather than 0 when missing
                // or JSON null, so readers must check for null before unboxing it.
                sex = obj.isNull("sex") ? null : getJsonInt(obj, "sex");
                height = getJsonString(obj, "height");
                weight = getJsonString(obj, "weight");
                nativePlace = getJsonString(obj, "nativePlace");
                job = getJsonString(obj, "job");
                birthday = getJsonString(obj, "birthday");
                lastCaseId = getJsonString(obj, "lastCaseId");
                marry = getJsonString(obj, "marry");
                createAccount = getJsonString(obj, "createAccount");
                doctorId = getJsonString(obj, "doctorId");
                info = getJsonString(obj, "info");
                createTime = getJsonString(obj, "createTime");
                MLog.D("name\t " + name);
            }
        }

    }
}
