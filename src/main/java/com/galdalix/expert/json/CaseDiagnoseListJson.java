/*
 * Parses a response whose "data" array holds case diagnosis entries into CaseDiagnose objects
 * collected in caseDiagnoseItems, next to the top-level code and message strings. build reads the
 * envelope, then passes the array key, the element class and the shared list to the inherited
 * getJsonArray, which fills the list; each element becomes a CaseDiagnose through its JSONObject
 * constructor.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseDiagnoseListJson extends JsonData {
    private static final long serialVersionUID = 1L;
    public String code = "";
    public String message = "";
    /**
     * Stays empty when data is absent or JSON null, because build then skips the array read.
     */
    public List<CaseDiagnose> caseDiagnoseItems = new ArrayList<CaseDiagnose>();

    @Override
    public void build(JSONObject object) throws Exception {
        code = getJsonString(object, "code");
        message = getJsonString(object, "message");
        // has alone is true for a JSON null too, so the isNull test is what keeps a null data from
        // reaching getJsonArray.
        if (object.has("data") && !object.isNull("data")) {
            getJsonArray(object, "data", CaseDiagnose.class, caseDiagnoseItems);
        }
    }

    public static class CaseDiagnose {

        public String id = "";
        public Integer type;
        public Integer status = 0;
        public String info = "";
        public String caseId = "";
        public String createAccount = "";
        public String createTime = "";
        public String createAccountName = "";

        public CaseDiagnose(JSONObject obj) throws JSONException {
            MLog.D(obj.toString());
            id = getJsonString(obj, "id");
            // In org.json, isNull is true both for a missing key and for a JSON null, so type
            // falls back to 0 in either case; status below does the same with the test inverted,
            // e.g. {"id":"9"} gives type 0 and status 0.
            type = obj.isNull("type") ? 0 : getJsonInt(obj, "type");
            status = !obj.isNull("status") ? getJsonInt(obj, "status") : 0;
            info = getJsonString(obj, "info");
            createAccount = getJsonString(obj, "createAccount");
            createTime = getJsonString(obj, "createTime");
            createAccountName = getJsonString(obj, "createAccountName");

            info = getJsonString(obj, "info");
            caseId = getJsonString(obj, "caseId");

            MLog.D("info\t " + info);
        }

    }
}
