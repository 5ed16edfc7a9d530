/*
 * Turns a server reply for a single case into objects. build stores code and message, then hands
 * the data object to Data, which builds one CaseInfo and a list of CaseStateLog entries. Each
 * level checks for its key before reading, so missing parts stay null or empty instead of
 * throwing. Data catches any exception, prints it and keeps whatever it had parsed by then. The
 * JSON constructor of CaseInfo also builds the display string patientInfo once name, sex and age
 * are read.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：l病例信息
 *
 */
@SuppressWarnings("serial")
public class LMedicalCaseInfoJson extends JsonData {

    /**
     * error.code : 错误代码 error.message : 错误信息
     */

    public String code = "";
    public String message = "";
    public Data data;

    @Override
    public void build(JSONObject jo) throws Exception {
        code = getJsonString(jo, "code");
        message = getJsonString(jo, "message");
        // data is built only when the key exists and is not JSON null; otherwise it stays null, so
        // callers must check it before use.
        if (jo.has("data") && !jo.isNull("data")) {
            JSONObject jb = jo.getJSONObject("data");
            data = new Data(jb);
        }
    }

    public static class Data {
        public CaseInfo caseInfo;
        public List<CaseStateLog> caseStateLog;

        /**
         * Failures inside are caught below, so a bad caseInfo or log entry never reaches build;
         * fields assigned before the failure keep their values.
         */
        public Data(JSONObject jo_data) throws JSONException {
            try {
                if (jo_data.has("caseInfo") && !jo_data.isNull("caseInfo")) {
                    JSONObject jb = jo_data.getJSONObject("caseInfo");
                    caseInfo = new CaseInfo(jb);
                }
                // The list is created before the key check, so it is empty rather than null when
                // caseStateLog is absent or when getJSONArray throws on a JSON null value.
                caseStateLog = new ArrayList<CaseStateLog>();
                if (jo_data.has("caseStateLog")) {
                    JSONArray jo_resources = jo_data.getJSONArray("caseStateLog");
                    for (int i = 0; i < jo_resources.length(); i++) {
                        // Each element must be an object; anything else throws ClassCastException,
                        // which the catch below prints, leaving the entries added so far.
                        JSONObject jo = (JSONObject) jo_resources.get(i);
                        CaseStateLog data = new CaseStateLog(jo);
                        caseStateLog.add(data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only some fields come from JSON; doubttype, doubtCaseType, ideaSuggest, dealCaseSuggest,
     * type, diseaseType, cureSuggest, pointsmedical and mode keep their defaults unless a caller
     * sets them.
     */
    public static class CaseInfo implements Serializable {

        public int mode;
        public String caseImgs = "";
        public String createTime = "";
        public String createUserId = "";
        public String department = "";
        public String detail = "";
        public String diseaseName = "";
        public String id = "";
        public String name = "";
        public String recieveUserId = "";
        public String solveTime = "";
        public String solveContent = "";
        public String hospital = "";
        public String initialDiagnose = "";
        public String doubtIssue = "";
        public String doubttype = "";
        public String doubtCaseType = "";
        public String ideaSuggest = "";
        public String dealCaseSuggest = "";
        public String type = "";
        public String diseaseType = "";
        public String cureSuggest = "";
        public String pointsmedical = "";
        // rebuilt from the parsed values at the end of the JSON constructor
        public String patientInfo = name + "、" + (this.sex == 1 ? "男" : "女") + "、" + this.age + "岁";
        /**
         * age, state and sex are declared after patientInfo, so its initializer sees them as 0 and
         * name as empty, giving "、女、0岁" until the JSON constructor replaces it.
         */
        public int age = 0;
        public int state = 0;
        public int sex = 0;
        /**
         * editflag is not read from JSON and starts true on every new instance.
         */
        public boolean editflag = true;
        public boolean isEditflag() {
            return editflag;
        }

        public void setEditflag(boolean editflag) {
            this.editflag = editflag;
        }
        public CaseInfo(JSONObject jo_data) throws JSONException {
            // isNull is true for a missing key as well as for JSON null, so each absent number
            // falls back to 0.
            age = jo_data.isNull("age") ? 0 : getJsonInt(jo_data, "age");
            state = jo_data.isNull("state") ? 0 : getJsonInt(jo_data, "state");
            sex = jo_data.isNull("sex") ? 0 : getJsonInt(jo_data, "sex");
            name = getJsonString(jo_data, "name");
            caseImgs = getJsonString(jo_data, "caseImgs");
            createUserId = getJsonString(jo_data, "createUserId");
            createTime = getJsonString(jo_data, "createTime");
            department = getJsonString(jo_data, "department");
            detail = getJsonString(jo_data, "detail");
            diseaseName = getJsonString(jo_data, "diseaseName");
            id = getJsonString(jo_data, "id");
            recieveUserId = getJsonString(jo_data, "recieveUserId");
            solveTime = getJsonString(jo_data, "solveTime");
            solveContent = getJsonString(jo_data, "solveContent");
            hospital = getJsonString(jo_data, "hospital");
            initialDiagnose = getJsonString(jo_data, "initialDiagnose");
            doubtIssue = getJsonString(jo_data, "doubtIssue");
            // Must run after name, sex and age are set; for example name 张三, sex 1, age 40 gives
            // "张三、男、40岁", while any sex other than 1, including the default 0, shows 女.
            patientInfo = name + "、" + (this.sex == 1 ? "男" : "女") + "、" + this.age + "岁";
        }

        /**
         * Leaves every field at its default, so patientInfo keeps the placeholder built at field
         * initialization.
         */
        public CaseInfo() {
        }

        /**
         * mode is never set from JSON, so it stays 0, which matches none of these constants until
         * a caller assigns one.
         */
        public static final int MODE_SUBMIT = 1;//病例详情
        public static final int MODE_REFERRAL = 2;//病例详情转诊
        public static final int MODE_SOLVE = 3;//病例求助

    }

    public static class CaseStateLog {
        public String operatorHeadImg = "";

        public String operateTime = "";

        public String recieveHeadImg = "";

        public String recieveRole = "";

        public String operatorName = "";

        public String operatorRole = "";

        public String recieveName = "";

        public int state = 0;

        public CaseStateLog(JSONObject jo) throws JSONException {
            // A missing or null state becomes 0; the remaining fields are strings read by the key
            // of the same name.
            state = jo.isNull("state") ? 0 : getJsonInt(jo, "state");
            operatorHeadImg = getJsonString(jo, "operatorHeadImg");
            operateTime = getJsonString(jo, "operateTime");
            recieveHeadImg = getJsonString(jo, "recieveHeadImg");
            recieveRole = getJsonString(jo, "recieveRole");
            operatorName = getJsonString(jo, "operatorName");
            operatorRole = getJsonString(jo, "operatorRole");
            recieveName = getJsonString(jo, "recieveName");
        }
    }
}
