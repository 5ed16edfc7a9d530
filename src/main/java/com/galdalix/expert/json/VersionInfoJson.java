/*
 * Parses a response of code, message and an optional "data" object holding an isUpdate int plus
 * version, url and content strings; data stays null when that key is missing or JSON null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfoJson extends JsonData {
	public static class Data {
		public int isUpdate;
		public String version ="";
		public String url = "";
		public String content = "";

		public Data(JSONObject json)  throws JSONException{
			// Only isUpdate is guarded, defaulting to 0 for a missing or null key.
			isUpdate =json.isNull("isUpdate")?0:getJsonInt(json, "isUpdate");
			version = getJsonString(json, "version");
			url =getJsonString(json,"url");
			content =getJsonString(json,"content");
			
		}
	}
	public String code ="";
	public String message="";
	public Data data;
	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		message = getJsonString(json, "message");
		if(json.has("data")&&!json.isNull("data")){
			data = new Data(json.getJSONObject("data"));
		}
	}

}
