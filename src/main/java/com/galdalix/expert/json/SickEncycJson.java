/*
 * Parses a disease index response into code, message and a list of id and disease name pairs, one
 * Data per object in the data array. The list is always created, so it is empty rather than null
 * when data is absent.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SickEncycJson extends JsonData {

	private static final long serialVersionUID = 1L;
	public String code = "";
	public String message = "";
	public List<Data> data;

	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		message = getJsonString(json, "message");
		data = new ArrayList<SickEncycJson.Data>();
		if (json.has("data")) {
			JSONArray arr = json.getJSONArray("data");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject obj = (JSONObject) arr.get(i);
				data.add(new Data(obj));
			}
		}
	}

	public static class Data {
		public int id;
		public String diseaseName = "";

		public Data(JSONObject json) throws JSONException {
			// A failed read is printed and swallowed, leaving id at 0 or diseaseName empty.
			try {
				id = json.isNull("id") ? 0 : getJsonInt(json, "id");
				diseaseName = getJsonString(json, "diseaseName");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
