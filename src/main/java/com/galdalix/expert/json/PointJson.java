/*
 * Parses a points response: logs the raw JSON, then copies its code and text fields; no data
 * payload is read.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONObject;

public class PointJson extends JsonData {

	private static final long serialVersionUID = 1L;
	public String code = "";
	public String text = "";
	
	@Override
	public void build(JSONObject json) throws Exception {
		MLog.D(json.toString());
		code = getJsonString(json, "code");
		text = getJsonString(json, "text");
		
	}

}
