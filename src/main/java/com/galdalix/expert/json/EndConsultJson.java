/*
 * Reads the code and message strings of a response plus an integer data value, which stays 0 when
 * data is absent or JSON null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONObject;

public class EndConsultJson extends JsonData {

    public String code = "";
    public String message = "";
    public int data;

    @Override
    public void build(JSONObject object) throws Exception {
        code = getJsonString(object, "code");
        message = getJsonString(object, "message");
        if (object.has("data") && !object.isNull("data")) {
            data = getJsonInt(object, "data");
        }
    }
}
