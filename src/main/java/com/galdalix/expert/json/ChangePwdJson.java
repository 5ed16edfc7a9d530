/*
 * Reads the top-level code and text strings of a password-change response and nothing else.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONObject;

public class ChangePwdJson extends JsonData {

	public String code = "";
	public String text = "";

	@Override
	public void build(JSONObject object) throws Exception {
		code = getJsonString(object, "code");
		text = getJsonString(object, "text");
	}

}
