/*
 * Parses a two-level list: data holds one Data per top-level element, and each Data holds
 * ChildrenList entries with their own priType and name. build installs a fresh data list, and Data
 * installs a fresh childrenList before reading, so neither list is null after parsing. Errors
 * inside Data or ChildrenList are caught and printed there, while errors in build's own loop
 * propagate to the caller.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicationGuideJson extends JsonData {
	private static final long serialVersionUID = 1L;

	public String code = "";
	public String message = "";

	public List<Data> data;

	public static class Data {

		public String priType = "";

		/**
		 * Filled in array order; if an element fails partway, the entries parsed before it remain.
		 */
		public List<ChildrenList> childrenList;

		public Data(JSONObject json) throws JSONException {
			try {
				priType = getJsonString(json, "priType");

				childrenList = new ArrayList<MedicationGuideJson.ChildrenList>();
				if (json.has("childrenList")) {
					JSONArray array = json.getJSONArray("childrenList");
					for (int i = 0; i < array.length(); i++) {

						JSONObject cb = (JSONObject) array.get(i);
						childrenList.add(new MedicationGuideJson.ChildrenList(cb));

					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	public static class ChildrenList {

		public String priType = "";
		public String name = "";

		public ChildrenList(JSONObject json) throws JSONException {
			try {
				priType = getJsonString(json, "priType");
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
		data = new ArrayList<MedicationGuideJson.Data>();
		// Only key presence is tested, so a data value that is JSON null or not an array makes
		// getJSONArray throw out of build.
		if (json.has("data")) {

			JSONArray array = json.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {

				JSONObject cb = (JSONObject) array.get(i);
				data.add(new MedicationGuideJson.Data(cb));

			}

		}

	}

}
