/*
 * Parses a case point submission response: code and message are copied, and data is built only
 * when it is present and not JSON null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitCasePointJson extends JsonData {

	public String code = "";
	public String message = "";
	public Data data;
	
	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		message = getJsonString(json, "message");
		if(json.has("data") && !json.isNull("data")){
			data = new Data(json.getJSONObject("data"));
		}
	}
	
	public static class Data{
		public String point;
		public int UPLimit;
		public String limitMsg;
		public Data(JSONObject json) throws JSONException{
			// UPLimit is read first, so if it throws, point and limitMsg stay null rather than
			// empty, because neither has an initializer.
			try {
				UPLimit =json.isNull("UPLimit")?0:getJsonInt(json, "UPLimit");
				point=getJsonString(json, "point");
				limitMsg=getJsonString(json, "limitMsg");
			} catch (Exception e) {
				e.printStackTrace();

			}

		}
	}

}
