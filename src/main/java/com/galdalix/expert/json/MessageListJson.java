/*
 * Parses a paged list response. When data is present and not null, it becomes a Data holding the
 * hasNextPage flag and a caseList built from the remindDetailList array, whose key differs from
 * the field name. Each CaseList entry reads two integer types with a 0 fallback, plus several
 * strings. Data and CaseList each catch and print their own exceptions, so a bad entry yields
 * partial values instead of failing build.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListJson extends JsonData {
	private static final long serialVersionUID = 1L;

	public String code = "";
	public String message = "";

	public Data data;

	public static class Data {

		/**
		 * Kept as an int flag; 0 is also the value used when the key is missing or null, so an
		 * absent flag reads the same as a 0 from the server.
		 */
		public int hasNextPage = 0;
		/**
		 * Created before the array is read, so it is empty rather than null when remindDetailList
		 * is absent.
		 */
		public List<CaseList> caseList;

		public Data(JSONObject json) throws JSONException {
			try {
				hasNextPage = json.isNull("hasNextPage") ? 0 : getJsonInt(json, "hasNextPage");
				caseList = new ArrayList<MessageListJson.CaseList>();
				if (json.has("remindDetailList")) {
					JSONArray array = json.getJSONArray("remindDetailList");
					for (int i = 0; i < array.length(); i++) {

						// A non-object element throws here; the catch below ends the loop, keeping
						// the entries already added.
						JSONObject cb = (JSONObject) array.get(i);
						caseList.add(new MessageListJson.CaseList(cb));

					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	public static class CaseList {

		// "priType": 提醒一级类型
		// "secType": 提醒二级类型
		// "title": 组织名称
		// "resourceId": 资源Id
		// "createTime": 创建时间
		// "content": 提醒详情
		// "messageId": 消息Id
		public String createTime = "";
		public String resourceId = "";
		public String title = "";

		public String content = "";
		public String messageId = "";

		public int priType = 0;
		public int secType = 0;

		/**
		 * Reads go in order, so if one throws, the fields before it keep their parsed values and
		 * the rest keep their defaults.
		 */
		public CaseList(JSONObject json) throws JSONException {
			try {
				priType = json.isNull("priType") ? 0 : getJsonInt(json, "priType");
				secType = json.isNull("secType") ? 0 : getJsonInt(json, "secType");
				title = getJsonString(json, "title");
				resourceId = getJsonString(json, "resourceId");
				createTime = getJsonString(json, "createTime");
				content = getJsonString(json, "content");
				
				messageId = getJsonString(json, "messageId");

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void build(JSONObject jsonObject) throws Exception {

		code = getJsonString(jsonObject, "code");
		message = getJsonString(jsonObject, "message");

		if (jsonObject.has("data") && !jsonObject.isNull("data")) {
			data = new Data(jsonObject.getJSONObject("data"));
		}

	}

}
