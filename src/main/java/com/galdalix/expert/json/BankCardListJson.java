/*
 * Parses a code/message envelope whose data array lists bank cards, each with a type, card number
 * and id, into a list of Data entries.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankCardListJson extends JsonData {

	public String code = "";
	public String message = "";

	public static class Data {

		public String bankType = "";
		public String bankCardNo = "";
		public String id = "";

		public Data(JSONObject json) throws JSONException {

			// Field read errors are printed and swallowed, leaving the empty-string defaults in
			// place.
			try {
				bankType = JsonData.getJsonString(json, "bankType");
				bankCardNo = JsonData.getJsonString(json, "bankCardNo");
				id = JsonData.getJsonString(json, "id");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void build(JSONObject json) throws Exception {
		this.code = getJsonString(json, "code");
		this.message = getJsonString(json, "message");
		// Recreated on every build call, so a repeated build replaces earlier entries rather than
		// appending, and the list is empty when data is absent.
		data = new ArrayList<Data>();
		// Only key presence is checked; a JSON null data value makes getJSONArray throw out of
		// build.
		if (json.has("data")) {
			JSONArray array = json.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				// Each element must be an object; any other element type throws from the cast.
				JSONObject obj = (JSONObject) array.get(i);
				data.add(new Data(obj));
			}
		}
	}

	public List<Data> data;
}
