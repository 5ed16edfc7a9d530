/*
 * Parses a response with code, message and an optional data object holding an id and content. Data
 * has no try/catch, so a JSONException while reading it propagates out of build.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCaseDiaryJson extends JsonData {
	private static final long serialVersionUID = 1L;

	public String code = "";
	public String message = "";

	public Data data;

	public static class Data {

		public String id = "";
		public String content = "";

		public Data(JSONObject json) throws JSONException {

			// Logs the raw object before reading it, so a failed read still leaves its input in
			// the debug log.
			MLog.D(json.toString());

			id = getJsonString(json, "id");
			content = getJsonString(json, "content");

		}

	}

	@Override
	public void build(JSONObject json) throws Exception {

		code = getJsonString(json, "code");
		message = getJsonString(json, "message");

		// data stays null when the key is missing or its value is null.
		if (json.has("data") && !json.isNull("data")) {
			data = new Data(json.getJSONObject("data"));

		}

	}
}
