/*
 * Logs the whole response object, then reads only its top-level code and text strings.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONObject;

public class ConcernJson extends JsonData {

    private static final long serialVersionUID = 1L;
    public String code = "";
    public String text = "";

    @Override
    public void build(JSONObject object) throws Exception {
        MLog.D("log " + object.toString());
        code = getJsonString(object, "code");
        text = getJsonString(object, "text");
    }
}
