/*
 * Parses a response whose optional data object carries headImg, name and phoneNo. Each string
 * falls back to empty for a missing or null key. Data catches and prints any exception, so build
 * throws only from its own top-level reads.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MslManage2Json extends JsonData {

	public String code = "";
	public String message = "";

	public Data data;

	public static class Data {

		public String headImg = "";
		public String name = "";
		public String phoneNo = "";

		public Data(JSONObject json) throws JSONException {
			try {
				MLog.D("" + json.toString());

				headImg = json.isNull("headImg") ? "" : getJsonString(json, "headImg");
				name = json.isNull("name") ? "" : getJsonString(json, "name");
				phoneNo = json.isNull("phoneNo") ? "" : getJsonString(json, "phoneNo");

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void build(JSONObject json) throws Exception {

		code = getJsonString(json, "code");
		message = getJsonString(json, "message");

		// data remains null unless the key exists with a non-null value.
		if (json.has("data") && !json.isNull("data")) {
			data = new Data(json.getJSONObject("data"));
		}

	}
}
