/*
 * Parses a response with code, message and an optional data object. Data collects each element of
 * its MedicinalInfos array into medicinalInfos. Both nested constructors catch and print their own
 * exceptions, so a malformed element or field leaves partial results instead of failing build.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicationGuideClassJson extends JsonData {
	private static final long serialVersionUID = 1L;

	public String code = "";
	public String message = "";

	public Data data;

	public static class Data {

		public List<MedicinalInfos> medicinalInfos;

		public Data(JSONObject json) throws JSONException {
			try {
				// The list is created before anything is read, so medicinalInfos is non-null even
				// when the array key is absent. The key read here starts with a capital M.
				medicinalInfos = new ArrayList<MedicinalInfos>();
				if (json.has("MedicinalInfos")) {
					JSONArray array = json.getJSONArray("MedicinalInfos");
					for (int i = 0; i < array.length(); i++) {

						// The cast expects each element to be an object; any other element throws,
						// the catch ends the loop, and items added before it stay in the list.
						JSONObject cb = (JSONObject) array.get(i);
						medicinalInfos.add(new MedicinalInfos(cb));

					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	public static class MedicinalInfos {

		public String name = "";
		public int medicalId = 0;

		public MedicinalInfos(JSONObject json) throws JSONException {
			try {
				// medicalId falls back to 0 when its key is missing or null.
				medicalId = json.isNull("medicalId") ? 0 : getJsonInt(json, "medicalId");
				name = getJsonString(json, "name");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void build(JSONObject json) throws Exception {

		code = getJsonString(json, "code");
		message = getJsonString(json, "message");

		if (json.has("data") && !json.isNull("data")) {
			data = new Data(json.getJSONObject("data"));
		}

	}

}
