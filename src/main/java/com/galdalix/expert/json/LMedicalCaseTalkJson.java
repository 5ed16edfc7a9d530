/*
 * Parses a reply about the discussion on a case. build keeps code and message and passes the data
 * object to Data, which reads flagType and status, an optional User and the list of TalkList
 * messages. Data prints and swallows any exception, so a malformed reply gives a partly filled
 * Data rather than a failure of build. Numeric fields in TalkList and User fall back to 0 when
 * missing or null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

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
public class LMedicalCaseTalkJson extends JsonData {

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
        // Without a non-null data object, this.data stays null.
        if (jo.has("data") && !jo.isNull("data")) {
            JSONObject jb = jo.getJSONObject("data");
            data = new Data(jb);
        }
    }

    public static class Data {

        public String flagType;
        public String status;
        public User user;

        public List<TalkList> talkList;

        public Data(JSONObject jo_data) throws JSONException {
            try {
                flagType = getJsonString(jo_data, "flagType");
                status = getJsonString(jo_data, "status");
                // The extra empty-string check skips a user sent as "", which getJSONObject would
                // reject with an exception that would end parsing before talkList is read.
                if (jo_data.has("user") && !jo_data.isNull("user") && !jo_data.get("user").equals("")) {
                    JSONObject jb = jo_data.getJSONObject("user");
                    user = new User(jb);
                }
                // Created up front, so talkList is empty, not null, when the key is missing or the
                // loop fails on its first element.
                talkList = new ArrayList<TalkList>();
                if (jo_data.has("talkList")) {
                    JSONArray jo_resources = jo_data.getJSONArray("talkList");
                    for (int i = 0; i < jo_resources.length(); i++) {
                        // A non-object element throws ClassCastException; the catch keeps the
                        // messages parsed before it.
                        JSONObject jo = (JSONObject) jo_resources.get(i);
                        TalkList data = new TalkList(jo);
                        talkList.add(data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class TalkList {

        public String talkTime = "";
        public String talkContent = "";
        public String headImg = "";
        public String userId = "";
        public String userName = "";
        public int talkType = 0;
        public int role = 0;
        public int isImg = 0;

        public TalkList(JSONObject jo) throws JSONException {
            // talkType, role and isImg become 0 when absent or JSON null.
            talkType = jo.isNull("talkType") ? 0 : getJsonInt(jo, "talkType");
            role = jo.isNull("role") ? 0 : getJsonInt(jo, "role");
            isImg = jo.isNull("isImg") ? 0 : getJsonInt(jo, "isImg");
            talkTime = getJsonString(jo, "talkTime");
            talkContent = getJsonString(jo, "talkContent");
            headImg = getJsonString(jo, "headImg");
            userId = getJsonString(jo, "userId");
            userName = getJsonString(jo, "userName");
        }
    }

    /**
     * Every field is filled from the key of the same name; the ints, including isJumpAsk, default
     * to 0 when the key is missing or null.
     */
    public static class User {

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

        public int role = 0;
        public int age = 0;
        public int state = 0;
        public int sex = 0;
        public int isJumpAsk=0;

        public User(JSONObject jo_data) throws JSONException {
            role = jo_data.isNull("role") ? 0 : getJsonInt(jo_data, "role");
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
            isJumpAsk = jo_data.isNull("isJumpAsk") ? 0 : getJsonInt(jo_data, "isJumpAsk");
            hospital = getJsonString(jo_data, "hospital");
            initialDiagnose = getJsonString(jo_data, "initialDiagnose");
            doubtIssue = getJsonString(jo_data, "doubtIssue");
        }
    }
}
