/*
 * Parses a code/message envelope whose data object may hold an academicList array. Each array
 * element becomes an Academics entry, collected in Data.Academic in array order. build creates
 * Data only when data is present and not JSON null; otherwise data stays null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AcadmicCreditMangerJson extends JsonData {

	private static final long serialVersionUID = 1L;

	public String code = "";
	public String message = "";

	public static class Academics {
		public String articleId = "";
		public String name = "";
		public String title = "";
		public String createTime = "";
		public String academic = "";
		public String num = "";

		public Academics(JSONObject json) throws JSONException {
			// Any exception while reading is printed and swallowed, so an entry keeps the fields
			// read so far and the rest stay empty strings.
			try {
				articleId = JsonData.getJsonString(json, "articleId");
				name = JsonData.getJsonString(json, "name");
				title = JsonData.getJsonString(json, "title");
				createTime = JsonData.getJsonString(json, "createTime");
				academic = JsonData.getJsonString(json, "academic");
				num = JsonData.getJsonString(json, "num");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static class Data {

		public List<Academics> Academic;

		public Data(JSONObject json) throws JSONException {
			try {
				// The list is created before the key check, so a data object without academicList
				// yields an empty list rather than null.
				Academic = new ArrayList<Academics>();
				if (json.has("academicList")) {
					JSONArray array = json.getJSONArray("academicList");
					for (int i = 0; i < array.length(); i++) {
						// The cast assumes each element is an object; a non-object element throws,
						// the catch below prints it, and the loop stops with the entries added so
						// far.
						JSONObject obj = (JSONObject) array.get(i);
						Academic.add(new Academics(obj));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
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
