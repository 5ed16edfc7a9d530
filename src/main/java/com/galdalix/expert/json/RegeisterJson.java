/*
 * Parses a registration response: logs the raw JSON through MLog, copies code and text, then
 * writes the code to the Android log as well.
 */
package com.galdalix.expert.json;

import android.util.Log;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONObject;

public class RegeisterJson extends JsonData {
	private static final long serialVersionUID = 1L;
	public String code = "";
	public String text = "";
	
	@Override
	public void build(JSONObject json) throws Exception {
		MLog.D(json.toString());
		code = getJsonString(json, "code");
		text = getJsonString(json, "text");
		Log.d("code: ", code);
	}

}
