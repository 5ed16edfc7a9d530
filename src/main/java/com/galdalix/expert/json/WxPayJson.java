/*
 * Parses a response of code, message and, when "data" is present and not JSON null, a Data of
 * seven strings that start as "" and are copied from keys of the same name, except for package.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayJson extends JsonData {
	private static final long serialVersionUID = 1L;

	public static class Data{
		public String package2="";
		public String appid="";
		public String sign="";
		public String partnerid="";
		public String prepayid="";
		public String noncestr="";
		public String timestamp="";
		
		public Data(JSONObject json)throws JSONException {
			try {
				// The "package" key lands in package2 because package is a Java reserved word. One
				// try around all reads means a failure only prints a trace and leaves the later
				// fields "".
				package2 = getJsonString(json, "package");
				appid  =getJsonString(json, "appid");
				sign =getJsonString(json, "sign");
				partnerid = getJsonString(json, "partnerid");
				prepayid = getJsonString(json, "prepayid");
				noncestr = getJsonString(json, "noncestr");
				timestamp = getJsonString(json, "timestamp");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	public String code="";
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
