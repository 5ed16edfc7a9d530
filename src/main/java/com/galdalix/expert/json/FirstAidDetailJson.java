/*
 * Parses a response with code, message and an optional data object into public fields. The data
 * object becomes a Data carrying a hasNextPage number and a list of RescueNousInfos, one per
 * element of the rescueNousInfos array. Each element copies an int id and seven string fields from
 * its JSON object. Nothing here catches exceptions, so a malformed element propagates out of
 * build.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirstAidDetailJson extends JsonData {
	private static final long serialVersionUID = 1L;
	public String code = "";
	public String message = "";
	public Data data;

	@Override
	public void build(JSONObject obj) throws Exception {
		code = getJsonString(obj, "code");
		message = getJsonString(obj, "message");
		if (obj.has("data") && !obj.isNull("data")) {
			JSONObject data1 = obj.getJSONObject("data");
			data = new Data(data1);
		}
	}

	public static class Data {
		public int hasNextPage;
		public List<RescueNousInfos> rescueNousInfos;

		public Data(JSONObject json) throws JSONException {
			// A missing or JSON null hasNextPage becomes 0 without reaching getJsonInt.
			hasNextPage = json.isNull("hasNextPage") ? 0 : getJsonInt(json, "hasNextPage");
			rescueNousInfos = new ArrayList<RescueNousInfos>();
			// Without a rescueNousInfos key the list stays empty; a present key that does not hold
			// an array makes getJSONArray throw.
			if (json.has("rescueNousInfos")) {
				JSONArray array = json.getJSONArray("rescueNousInfos");
				for (int i = 0; i < array.length(); i++) {
					// An element that is not a JSON object fails this cast, and the exception
					// leaves both this constructor and build.
					JSONObject obj = (JSONObject) array.get(i);
					rescueNousInfos.add(new RescueNousInfos(obj));
				}
			}
		}
	}

	public static class RescueNousInfos {
		public int id;
		public String title = "";
		public String remark = "";
		public String content = "";
		public String keyword = "";
		public String sourceFrom = "";
		public String refTy = "";
		public String imgUrl = "";

		public RescueNousInfos(JSONObject json) throws JSONException {
			MLog.D(json.toString());
			id = getJsonInt(json, "id");
			title = json.isNull("title") ? "" : getJsonString(json, "title");
			remark = json.isNull("remark") ? "" : getJsonString(json, "remark");
			content = json.isNull("content") ? "" : getJsonString(json, "content");
			keyword = json.isNull("keyword") ? "" : getJsonString(json, "keyword");
			sourceFrom = json.isNull("sourceFrom") ? "" : getJsonString(json, "sourceFrom");
			refTy = json.isNull("refTy") ? "" : getJsonString(json, "refTy");
			imgUrl = json.isNull("imgUrl") ? "" : getJsonString(json, "imgUrl");

		}

	}

}
