/*
 * Copies the response's code and text values into two public string fields; no data object is
 * read.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONObject;

public class CaseClassicJson extends JsonData {

	private static final long serialVersionUID = 1L;

	public String code = "";
	
	public String text = "";
	
	@Override
	public void build(JSONObject json) throws Exception {
		this.code = getJsonString(json, "code");
		this.text = getJsonString(json, "text");
	}
}
