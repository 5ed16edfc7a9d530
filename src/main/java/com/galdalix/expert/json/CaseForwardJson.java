/*
 * Reads only the top-level code and text strings of a response; any data payload is ignored.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONObject;

public class CaseForwardJson extends JsonData {
    private static final long serialVersionUID = 1L;
    public String code = "";
    public String text = "";

    @Override
    public void build(JSONObject object) throws Exception {
        code = getJsonString(object, "code");
        text = getJsonString(object, "text");
    }

}
