/*
 * Parses a list of doctor records from a top-level data array. build reads code and message, then
 * turns each element into a Data. Data passes the raw element to MLog.D and copies each profile
 * string, using an empty string for missing or null keys. It reads role, publicDiagnoseCount and
 * serviceScore as boxed integers that default to 0, then logs the parsed headImg. Exceptions while
 * walking the array are printed and swallowed, so the list keeps the doctors parsed before a
 * failure.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class: 专家详情
 */
public class LCollectionDoctorInfo2Json extends JsonData {

    public String code = "";
    public String message = "";
    public List<Data> data;

    @Override
    public void build(JSONObject paramJsonObject) throws Exception {
        code = getJsonString(paramJsonObject, "code");
        message = getJsonString(paramJsonObject, "message");
        try {
            // Created before the array is read, so a normal return from build leaves data as a
            // list, empty when the key is missing.
            data = new ArrayList<Data>();
            // getJSONArray throws for a null or non-array value, and the cast throws for a
            // non-object element; both are caught below and stop the loop.
            if (paramJsonObject.has("data")) {
                JSONArray array = paramJsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject hospital = (JSONObject) array.get(i);
                    data.add(new Data(hospital));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Data {
        public String id = "";
        public String account = "";
        public String name = "";
        public String phoneNo = "";
        public String email = "";
        public String headImg = "";
        public String sex = "";
        public String birthday = "";
        public String nativePlace = "";
        public String jobTitle = "";
        public String address = "";
        public String province = "";
        public String hospital = "";
        public String department = "";
        public String departmentName = "";
        public String title = "";
        public String academicTenure = "";
        public String certImg = "";
        public String skilledFields = "";
        public String titleName = "";
        public String brief = "";
        public String isConcerned = "";
        public String provinceName = "";
        public String section = "";
        public String isCol = "";

        /**
         * These boxed Integers are null on an unfinished instance; a constructor run that
         * completes assigns each of them, using 0 for missing or null keys.
         */
        public Integer role;
        public Integer publicDiagnoseCount;
        public Integer serviceScore;

        public Data(JSONObject json) throws JSONException {
            // Passes the whole incoming element to MLog.D before any field is read.
            MLog.D(json.toString());
            // Each string field is guarded by isNull, so a key that is missing or holds JSON null
            // becomes "" instead of going through getJsonString.
            this.section = json.isNull("section") ? "" : getJsonString(json, "section");
            this.id = json.isNull("id") ? "" : getJsonString(json, "id");
            this.account = json.isNull("account") ? "" : getJsonString(json, "account");
            this.name = json.isNull("name") ? "" : getJsonString(json, "name");
            this.phoneNo = json.isNull("phoneNo") ? "" : getJsonString(json, "phoneNo");
            this.email = json.isNull("email") ? "" : getJsonString(json, "email");
            this.headImg = json.isNull("headImg") ? "" : getJsonString(json, "headImg");
            this.sex = json.isNull("sex") ? "" : getJsonString(json, "sex");
            this.jobTitle = json.isNull("jobTitle") ? "" : getJsonString(json, "jobTitle");
            this.address = json.isNull("address") ? "" : getJsonString(json, "address");
            this.province = json.isNull("province") ? "" : getJsonString(json, "province");
            this.hospital = json.isNull("hospital") ? "" : getJsonString(json, "hospital");
            this.department = json.isNull("department") ? "" : getJsonString(json, "department");
            this.departmentName = json.isNull("departmentName") ? "" : getJsonString(json, "departmentName");
            this.title = json.isNull("title") ? "" : getJsonString(json, "title");
            this.titleName = json.isNull("titleName") ? "" : getJsonString(json, "titleName");
            this.skilledFields = json.isNull("skilledFields") ? "" : getJsonString(json, "skilledFields");
            this.academicTenure = json.isNull("academicTenure") ? "" : getJsonString(json, "academicTenure");
            this.brief = json.isNull("brief") ? "" : getJsonString(json, "brief");
            this.certImg = json.isNull("certImg") ? "" : getJsonString(json, "certImg");
            this.provinceName = json.isNull("provinceName") ? "" : getJsonString(json, "provinceName");
            // isCol, unlike the fields around it, has no isNull guard and is read directly.
            this.isCol = getJsonString(json, "isCol");
            this.role = json.isNull("role") ? 0 : getJsonInt(json, "role");
            this.isConcerned = json.isNull("isConcerned") ? "" : getJsonString(json, "isConcerned");
            // The int result of the ternary is autoboxed into the Integer field; for example, a
            // null publicDiagnoseCount is stored as Integer 0.
            this.publicDiagnoseCount = json.isNull("publicDiagnoseCount") ? 0 : getJsonInt(json, "publicDiagnoseCount");
            this.serviceScore = json.isNull("serviceScore") ? 0 : getJsonInt(json, "serviceScore");
            // Logs the parsed headImg after all fields are set, separated from its label by a tab.
            MLog.D("headImg\t " + this.headImg);
        }
    }
}
