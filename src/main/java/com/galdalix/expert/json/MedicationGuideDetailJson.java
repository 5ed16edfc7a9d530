/*
 * Parses a response whose data is an array of title and detail pairs into the data list. build
 * always installs a new list first, so data is non-null after build returns. One Data is added per
 * element when data is present and not JSON null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicationGuideDetailJson extends JsonData {
	private static final long serialVersionUID = 1L;

	public String code = "";
	public String message = "";

	public List<Data> data;

	public static class Data {

		public String title = "";
		public String detail = "";

		public Data(JSONObject json) throws JSONException {
			try {
				// A failure reading either key is caught and printed; title keeps any value
				// already read, and the rest stay empty.
				title = getJsonString(json, "title");
				detail = getJsonString(json, "detail");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void build(JSONObject json) throws Exception {

		code = getJsonString(json, "code");
		message = getJsonString(json, "message");
		data = new ArrayList<MedicationGuideDetailJson.Data>();
		if (json.has("data") && !json.isNull("data")) {

			JSONArray array = json.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {

				// This loop has no catch of its own, so a non-object element makes build throw.
				JSONObject cb = (JSONObject) array.get(i);
				data.add(new MedicationGuideDetailJson.Data(cb));

			}

		}

	}

}
