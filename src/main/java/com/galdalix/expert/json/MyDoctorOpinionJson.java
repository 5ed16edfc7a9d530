/*
 * Parses a paged list of opinions. When data is present and not null, it becomes a Data holding
 * hasNextPage, an opinionNum kept as a string and one Opinion per element of the opinion array.
 * Data and Opinion each catch and print their own exceptions. A failing Opinion keeps defaults for
 * the fields not yet read. A failing element in Data's loop ends the loop, keeping earlier
 * entries.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDoctorOpinionJson extends JsonData {
	private static final long serialVersionUID = 1L;

	public String code = "";
	public String message = "";

	public Data data;

	public static class Data {

		/**
		 * Kept as a string; convert it before doing arithmetic on it.
		 */
		public String opinionNum = "";
		public int hasNextPage = 0;
		public List<Opinion> opinion;

		public Data(JSONObject json) throws JSONException {
			try {
				hasNextPage = json.isNull("hasNextPage") ? 0 : getJsonInt(json, "hasNextPage");
				opinionNum = getJsonString(json, "opinionNum");

				// Created before the array is checked, so the list is empty rather than null when
				// the opinion key is missing.
				opinion = new ArrayList<MyDoctorOpinionJson.Opinion>();

				if (json.has("opinion")) {

					JSONArray array = json.getJSONArray("opinion");
					for (int i = 0; i < array.length(); i++) {

						// The cast expects an object; any other element throws into the catch
						// below, which ends the loop.
						JSONObject cb = (JSONObject) array.get(i);
						opinion.add(new MyDoctorOpinionJson.Opinion(cb));

					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	public static class Opinion {

		// "content": 评论详情
		// "title": 帖子标题
		public String createTime = "";
		public String content = "";
		public String name = "";
		public String headImg = "";
		public String opinionId = "";

		public String topicId = "";
		public String title = "";
		public int role = 0;
		public int agreeNum = 0;

		public Opinion(JSONObject json) throws JSONException {
			try {
				createTime = getJsonString(json, "createTime");
				content = getJsonString(json, "content");
				name = getJsonString(json, "name");
				headImg = getJsonString(json, "headImg");
				opinionId = getJsonString(json, "opinionId");
				topicId = getJsonString(json, "topicId");
				title = getJsonString(json, "title");
				// role and agreeNum fall back to 0 for a missing or null key, which reads the same
				// as an explicit 0.
				role = json.isNull("role") ? 0 : getJsonInt(json, "role");
				agreeNum = json.isNull("agreeNum") ? 0 : getJsonInt(json, "agreeNum");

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

			data = new MyDoctorOpinionJson.Data(json.getJSONObject("data"));

		}

	}

}
