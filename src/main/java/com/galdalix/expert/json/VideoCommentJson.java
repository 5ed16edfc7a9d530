/*
 * Parses a paged comment response. build copies code and message and, for a non-null "data"
 * object, builds Data. Data reads hasNextPage and opinionNum and turns each object in
 * "opinionList" into an OpinionList entry, in array order.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoCommentJson extends JsonData {
	private static final long serialVersionUID = 1L;

	public static class OpinionList {
		public String name="";
		public String headImg="";
		public String userId="";
		public String createTime="";
		public String content="";
		public boolean isColose=false;
		public Integer role;

		public OpinionList(JSONObject json) throws JSONException {
			MLog.D(json.toString());
			headImg = json.isNull("headImg")?"":getJsonString(json,"headImg");
			userId = json.isNull("userId")?"":getJsonString(json,"userId");
			createTime = json.isNull("createTime")?"":getJsonString(json,"createTime");
			content = json.isNull("content")?"":getJsonString(json,"content");
			// name, like opinionNum in Data, is read without the isNull guard that the other
			// string fields get.
			name = getJsonString(json,"name");
			// A missing or null role becomes 0.
			role =  json.isNull("role")?0:getJsonInt(json,"role");
		}
	}
	public static class Data{
		public String opinionNum="";
		public int hasNextPage;
		public List<OpinionList> opinionList;

		public Data(JSONObject json) throws JSONException {
			hasNextPage = json.isNull("hasNextPage")?0:getJsonInt(json,"hasNextPage");
			opinionNum = getJsonString(json, "opinionNum");
			// The list is created before the key check, so it is empty rather than null when
			// "opinionList" is absent. A JSON-null value still passes has and makes getJSONArray
			// throw JSONException.
			opinionList = new ArrayList<VideoCommentJson.OpinionList>();
			if (json.has("opinionList")) {
				JSONArray array = json.getJSONArray("opinionList");
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = (JSONObject) array.get(i);
					opinionList.add(new OpinionList(obj));
				}
			}
		}
	}
	public String code = "";
	public String message = "";
	public Data data;

	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		message = getJsonString(json, "message");
		if (json.has("data")&&!json.isNull("data")) {
			data = new Data(json.getJSONObject("data"));
		}
	}
}
