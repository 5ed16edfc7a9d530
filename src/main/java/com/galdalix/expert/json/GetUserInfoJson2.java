/*
 * Parses a response of code, message and an optional data object into four counters. Each counter
 * becomes 0 when its key is missing or JSON null, and data itself stays null unless the key is
 * present and non-null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserInfoJson2 extends JsonData {
	private static final long serialVersionUID = 1L;
	public String code = "";
	public String message = "";
	public Data data;

	@Override
	public void build(JSONObject obj) throws Exception {
		code = getJsonString(obj, "code");
		message = getJsonString(obj, "message");
		if (obj.has("data")&&!obj.isNull("data")) {
			data = new Data(obj.getJSONObject("data"));
		}
	}

	public static class Data {
		public Integer caseNum = 0;
		public Integer articleNum = 0;
		public Integer ColNum = 0;
		public Integer opinionNum = 0;

		public Data(JSONObject json) throws JSONException {
			MLog.D(json.toString());
			caseNum = json.isNull("caseNum") ? 0 : getJsonInt(json, "caseNum");
			articleNum = json.isNull("articleNum") ? 0 : getJsonInt(json, "articleNum");
			// The key is spelled with a capital C; org.json lookups are case-sensitive, so a
			// colNum key would not match and the count would fall back to 0.
			ColNum = json.isNull("ColNum") ? 0 : getJsonInt(json, "ColNum");
			opinionNum = json.isNull("opinionNum") ? 0 : getJsonInt(json, "opinionNum");
		}

	}
}
