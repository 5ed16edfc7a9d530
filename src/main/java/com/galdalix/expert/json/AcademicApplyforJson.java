/*
 * Parses a code/message envelope whose optional data object carries three apply counts as strings.
 * build reads code and message first. It builds the nested Data only when data is present and not
 * JSON null, so data stays null otherwise.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONException;
import org.json.JSONObject;

public class AcademicApplyforJson extends JsonData {

	private static final long serialVersionUID = 1L;
	/**
	 * Empty-string defaults hold until build runs.
	 */
	public String code = "";
	public String message = "";

	public static class Data {

		public String agreeApplyNum = "";
		public String colApplyNum = "";
		public String readApplyNum = "";

		/**
		 * Each count is stored as a string, so callers must convert it before doing arithmetic.
		 */
		public Data(JSONObject json) throws JSONException {
			agreeApplyNum = JsonData.getJsonString(json, "agreeApplyNum");
			colApplyNum = JsonData.getJsonString(json, "colApplyNum");
			readApplyNum = JsonData.getJsonString(json, "readApplyNum");
		}
	}

	@Override
	public void build(JSONObject json) throws Exception {
		this.code = getJsonString(json, "code");
		this.message = getJsonString(json, "message");
		if (json.has("data") && !json.isNull("data")) {
			this.data = new Data(json.getJSONObject("data"));
		}
	}

	public Data data;
}
