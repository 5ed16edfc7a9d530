/*
 * Reads a reply that carries only code and text, logging the raw object first; its message is read
 * from the key text, not message as in the other replies.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONObject;

/**
 * 类描述：报错返回
 *
 */
public class MaterialAddJson extends JsonData {

    private static final long serialVersionUID = 1L;

    public String code = ""; // 错误代码
    public String text = ""; // 错误信息

    public MaterialAddJson() {

    }

    @Override
    public void build(JSONObject jo) throws Exception {
        MLog.D("log " + jo.toString());
        code = getJsonString(jo, "code");
        text = getJsonString(jo, "text");

    }

}
