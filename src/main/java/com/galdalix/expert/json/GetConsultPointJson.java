/*
 * Parses a response whose code, message and data are all read as strings; data is kept as one
 * string value, with no nested object parsing.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONObject;

public class GetConsultPointJson extends JsonData {
	public String code = "";
	public String message = "";
	public String data;


	public GetConsultPointJson() {

	}

	@Override
	public void build(JSONObject obj) throws Exception {
		code = getJsonString(obj, "code");
		message = getJsonString(obj, "message");
		data = getJsonString(obj, "data");

	}

}
