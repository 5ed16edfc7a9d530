/*
 * Parses a profile response: code and text at the top level and, when data is present and not
 * null, a Data carrying identity, contact and profile fields. Data has no try/catch, so a
 * JSONException from any field read propagates out of build. The integers sex, role and
 * isCompleted default to 0 for missing or null keys, while the strings go straight through
 * getJsonString.
 */
package com.galdalix.expert.json;

import android.util.Log;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyJson extends JsonData {

	private static final long serialVersionUID = 1L;

	public String code = "";
	public String text = "";
	public Data data;

	public static class Data {
		public String id = "";
		public String account = "";
		public String name = "";
		public String phoneNo = "";
		public String headImg = "";
		public int sex = 0;
		public String birthday = "";

		public String headImgUrl = "";

		public String verify = "";
		// 籍贯
		public String nativePlace = "";
		// 职业
		public String job = "";
		public String address = "";
		public int role = 0;
		public int isCompleted = 0;

		public Data(JSONObject json) throws JSONException {

			MLog.D("" + json.toString());

			id = getJsonString(json, "id");
			account = getJsonString(json, "account");
			name = getJsonString(json, "name");
			headImg = getJsonString(json, "headImg");
			headImgUrl = getJsonString(json, "headImgUrl");
			phoneNo = getJsonString(json, "phoneNo");
			sex = json.isNull("sex") ? 0 : getJsonInt(json, "sex");
			birthday = getJsonString(json, "birthday");
			verify = getJsonString(json, "verify");

			nativePlace = getJsonString(json, "nativePlace");
			job = getJsonString(json, "job");
			address = getJsonString(json, "address");
			role = json.isNull("role") ? 0 : getJsonInt(json, "role");
			isCompleted = json.isNull("isCompleted") ? 0 : getJsonInt(json, "isCompleted");

			// Writes the parsed isCompleted, including a 0 fallback, to the Android log so it can
			// be checked in logcat.
			Log.d("login isCompleted", isCompleted + "");

		}

	}

	@Override
	public void build(JSONObject json) throws Exception {
		MLog.D(json.toString());
		code = getJsonString(json, "code");
		text = getJsonString(json, "text");

		// data stays null when the key is absent or null, so callers must check it before reading
		// its fields.
		if (json.has("data") && !json.isNull("data")) {
			data = new Data(json.getJSONObject("data"));
		}

	}

}
