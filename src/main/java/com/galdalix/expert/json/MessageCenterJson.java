/*
 * Parses a response whose data array holds message summaries into a list of Data, one per element.
 * build always starts data as a new list. Each Data reads its integer fields with a 0 fallback for
 * missing or null keys and its strings through getJsonString. Data has no try/catch, so a
 * JSONException from any element propagates out of build.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterJson extends JsonData {
	private static final long serialVersionUID = 1L;

	public String code = "";
	public String message = "";

	public List<Data> data;

	public static class Data {

		// "priType": 消息一级类型
		// "createTime": 创建时间
		// "state": 是否已读 0:未读 1:已读 -1:全部
		// "unReadNum": 未读消息数量
		// "title": 提醒标题
		// "info": 提醒详情

		public int priType = 0;

		/**
		 * createTime is assigned twice in the constructor from the same key, so the second read
		 * decides its value.
		 */
		public String createTime = "";
		public int state = 0;
		/**
		 * 0 is also what a missing or null key produces, so it cannot be told apart from a real 0
		 * sent by the server.
		 */
		public int unReadNum = 0;

		public String title = "";
		public String info = "";

		public Data(JSONObject json) throws JSONException {
			MLog.D(json.toString());
			priType = json.isNull("priType") ? 0 : getJsonInt(json, "priType");
			createTime = getJsonString(json, "createTime");
			state = json.isNull("state") ? 0 : getJsonInt(json, "state");
			unReadNum = json.isNull("unReadNum") ? 0 : getJsonInt(json, "unReadNum");
			title = getJsonString(json, "title");
			info = getJsonString(json, "info");
			createTime = getJsonString(json, "createTime");
		}

	}

	@Override
	public void build(JSONObject json) throws Exception {

		code = getJsonString(json, "code");
		message = getJsonString(json, "message");
		data = new ArrayList<MessageCenterJson.Data>();
		// Only key presence is tested, so a JSON null data value makes getJSONArray throw.
		if (json.has("data")) {

			JSONArray array = json.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {

				JSONObject cb = (JSONObject) array.get(i);
				data.add(new MessageCenterJson.Data(cb));

			}

		}

	}

}
