/*
 * Parses a response of code, message and a data array into a list of video records. build always
 * replaces data with a new list, empty when the key is absent, and adds one Data for each element
 * after casting it to JSONObject.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexDocVideoJson extends JsonData {
	private static final long serialVersionUID = 1L;
	public String code = "";
	public String message = "";
	public List<Data> data;

	@Override
	public void build(JSONObject obj) throws Exception {
		code = getJsonString(obj, "code");
		message = getJsonString(obj, "message");
		data = new ArrayList<IndexDocVideoJson.Data>();
		// has alone guards the array read, so a data key holding JSON null still reaches
		// getJSONArray, which throws and ends build.
		if (obj.has("data")) {
			JSONArray array = obj.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				JSONObject role = (JSONObject) array.get(i);
				data.add(new Data(role));
			}
		}
	}

	public static class Data {
		public String videoName = "";
		public String videoImg = "";
		public int id ;
		public String videoSynopsis = "";
		public String videoAddr = "";
		public String createTime = "";

		public Data(JSONObject json) throws JSONException {
			MLog.D(json.toString());
			videoName = getJsonString(json,  "videoName");
			videoImg = getJsonString(json,  "videoImg");
			// Only id gets an isNull fallback, here 0; the five string fields go straight to
			// getJsonString.
			id =  json.isNull("id") ? 0 : getJsonInt(json, "id");
			videoSynopsis =  getJsonString(json,  "videoSynopsis");
			videoAddr =  getJsonString(json,  "videoAddr");
			createTime =  getJsonString(json,  "createTime");

		}

	}
}
