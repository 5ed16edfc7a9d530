/*
 * Parses a response whose data object holds a contactTotal string and a pointInfo array, turning
 * each array element into a GroupPoints entry. Data creates the list before reading the array and
 * catches every exception, including those thrown by GroupPoints. One bad entry therefore stops
 * the loop but keeps the entries already parsed. GroupPoints reads role and conPointNum directly
 * and every other string with a missing-or-null check.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MslManageJson extends JsonData {

	public String code = "";
	public String message = "";

	public Data data;

	public static class Data {

		public String contactTotal = "";
		/**
		 * Empty rather than null once Data is built, even when pointInfo is absent.
		 */
		public List<GroupPoints> pointInfo;

		public Data(JSONObject json) throws JSONException {
			try {
				MLog.D("" + json.toString());
				contactTotal = getJsonString(json, "contactTotal");

				pointInfo = new ArrayList<MslManageJson.GroupPoints>();
				if (json.has("pointInfo")) {
					JSONArray array = json.getJSONArray("pointInfo");
					for (int i = 0; i < array.length(); i++) {

						JSONObject cb = (JSONObject) array.get(i);
						pointInfo.add(new MslManageJson.GroupPoints(cb));

					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	public static class GroupPoints {

		public String doctorId = "";
		public String headImg = "";
		public String jobTitle = "";
		public String name = "";
		public String department = "";
		public String hospital = "";
		public int role = 0;
		// "conPointNum": "10"

		public String conPointNum = "";

		public GroupPoints(JSONObject json) throws JSONException {
			MLog.D(json.toString());
			// These two reads skip the isNull guard used below, so their result for a missing or
			// null key is whatever getJsonInt and getJsonString give.
			role = (getJsonInt(json, "role"));
			conPointNum = ((getJsonString(json, "conPointNum")));

			doctorId = json.isNull("doctorId") ? "" : (getJsonString(json, "doctorId"));
			headImg = json.isNull("headImg") ? "" : (getJsonString(json, "headImg"));
			jobTitle = json.isNull("jobTitle") ? "" : (getJsonString(json, "jobTitle"));
			name = json.isNull("name") ? "" : (getJsonString(json, "name"));
			department = json.isNull("department") ? "" : (getJsonString(json, "department"));
			hospital = json.isNull("hospital") ? "" : (getJsonString(json, "hospital"));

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
