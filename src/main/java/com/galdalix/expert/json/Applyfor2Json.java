/*
 * Parses a code/message envelope whose optional data object carries a single isApplyMSL flag, kept
 * as a string. data is built only when present and not JSON null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class Applyfor2Json extends JsonData{
	
	public static class Data{
		public String isApplyMsl = "";
		
		public Data(JSONObject json) throws JSONException{
			
			try {
				// Logs the raw data object before any field is read.
				MLog.D("" + json.toString());
				
				// The JSON key is isApplyMSL, cased differently from the field; a read failure is
				// printed and leaves the empty-string default.
				isApplyMsl = JsonData.getJsonString(json, "isApplyMSL");
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	public String code="";
	
	public String message = "";
	
	@Override
	public void build(JSONObject json) throws Exception {
		this.code = getJsonString(json, "code");
		this.message = getJsonString(json, "message");
		
		if(json.has("data") && !json.isNull("data")) {
			this.data = new Data(json.getJSONObject("data"));
		}
	}
	public Data data;
}
