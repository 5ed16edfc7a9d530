/*
 * Parses a response of code, message and a data array into a list of Data point records, one per
 * element of the array. build always replaces data with a new list, so it is empty rather than
 * null when the key is absent.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetJifenDetailJson extends JsonData {
	public String code = "";
	public String message = "";
	public List<Data> data;

	public GetJifenDetailJson() {

	}

	@Override
	public void build(JSONObject obj) throws Exception {
		code = getJsonString(obj, "code");
		message = getJsonString(obj, "message");
		data=new ArrayList<GetJifenDetailJson.Data>();
		if (obj.has("data")) {
			JSONArray data1 = obj.getJSONArray( "data");
			for (int i = 0; i < data1.length(); i++) {
				// An element that is not a JSON object fails this cast and the exception leaves
				// build.
				JSONObject obj1 = (JSONObject) data1.get(i);
				data.add(new Data(obj1)) ;
			}
		}
	}

	public static class Data {
		public int point;
		public String resourceId = "";
		public String createUser = "";
		public String pointId = "";
		public String createTime = "";
		public String refType = "";

		public Data(JSONObject json) throws JSONException {
			// A failure while reading one record is printed and swallowed, so the Data is still
			// added with the fields read so far and defaults, 0 for point and empty strings, for
			// the rest.
			try {
				point = json.isNull("point") ? 0 : getJsonInt(json, "point");
				resourceId = getJsonString(json, "resourceId");
				createUser = getJsonString(json, "createUser");
				pointId = getJsonString(json, "pointId");
				createTime = getJsonString(json, "createTime");
				refType = getJsonString(json, "refType");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
