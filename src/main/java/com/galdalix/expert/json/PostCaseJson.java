/*
 * Parses a case submission response into its code and text fields, with no logging and no data
 * payload.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONObject;

public class PostCaseJson extends JsonData {
	private static final long serialVersionUID = 1L;
	public String code = "";
	public String text = "";
	
	
	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		text = getJsonString(json, "text");
	}

}
