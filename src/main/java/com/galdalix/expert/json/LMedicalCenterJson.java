/*
 * Reads a page of the case list. build stores code and message and gives the data object to Data,
 * which reads hasNextPage and turns each caseList element into a CaseList. Both Data and CaseList
 * catch their own exceptions, so a bad row still ends up in the list with the fields it managed to
 * read. A failure in the array itself stops the loop but keeps the earlier rows.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：L云中心主列表。
 *
 */
@SuppressWarnings("serial")
public class LMedicalCenterJson extends JsonData {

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
        if (jo.has("data") && !jo.isNull("data")) {
            JSONObject jb = jo.getJSONObject("data");
            data = new Data(jb);
        }
    }

    public static class Data {
        /**
         * Stays 0 when hasNextPage is missing or JSON null; it is kept as the server's int, not
         * turned into a boolean.
         */
        public int hasNextPage = 0;
        public List<CaseList> caseList;

        public Data(JSONObject jo_data) throws JSONException {
            try {
                hasNextPage = jo_data.isNull("hasNextPage") ? 0 : getJsonInt(jo_data, "hasNextPage");
                // Empty, not null, when caseList is absent.
                caseList = new ArrayList<CaseList>();
                if (jo_data.has("caseList")) {
                    JSONArray jo_resources = jo_data.getJSONArray("caseList");
                    for (int i = 0; i < jo_resources.length(); i++) {
                        // Non-object elements throw ClassCastException, caught below, which ends
                        // the loop with the rows read so far.
                        JSONObject jo = (JSONObject) jo_resources.get(i);
                        CaseList data = new CaseList(jo);
                        caseList.add(data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static class CaseList {
        public String caseImgs = "";
        public String createUserId = "";
        public String operateTime = "";
        public String userName = "";
        public String recieveUserId = "";
        public String diseaseName = "";
        public String createTime = "";
        public String caseId = "";
        public String name = "";
        public String detail = "";
        public String department = "";
        public String solveContent = "";
        public String headImg = "";
        public int role = 0;
        public int state = 0;
        public int age = 0;
        public int sex = 0;

        /**
         * Fields are read in order inside one try; if one read throws, the later fields keep their
         * defaults ("" or 0) and the half-filled row is still returned to Data and added.
         */
        public CaseList(JSONObject jo_data) throws JSONException {
            try {
                // Each int becomes 0 when its key is missing or null.
                role = jo_data.isNull("role") ? 0 : getJsonInt(jo_data, "role");
                state = jo_data.isNull("state") ? 0 : getJsonInt(jo_data, "state");
                age = jo_data.isNull("age") ? 0 : getJsonInt(jo_data, "age");
                sex = jo_data.isNull("sex") ? 0 : getJsonInt(jo_data, "sex");
                name = getJsonString(jo_data, "name");
                caseImgs = getJsonString(jo_data, "caseImgs");
                headImg = getJsonString(jo_data, "headImg");
                createUserId = getJsonString(jo_data, "createUserId");
                operateTime = getJsonString(jo_data, "operateTime");
                userName = getJsonString(jo_data, "userName");
                recieveUserId = getJsonString(jo_data, "recieveUserId");
                diseaseName = getJsonString(jo_data, "diseaseName");
                createTime = getJsonString(jo_data, "createTime");
                caseId = getJsonString(jo_data, "caseId");
                name = getJsonString(jo_data, "name");
                detail = getJsonString(jo_data, "detail");
                department = getJsonString(jo_data, "department");
                solveContent = getJsonString(jo_data, "solveContent");
                headImg = getJsonString(jo_data, "headImg");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
