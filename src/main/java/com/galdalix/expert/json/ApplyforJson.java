/*
 * Reads only code and message; the data branch assigns nothing, so data stays null whatever the
 * response holds, and the nested Data declares no fields.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONObject;

public class ApplyforJson extends JsonData{
	public static class Data{
			
	}

	public String code="";
	
	public String message = "";
	
	@Override
	public void build(JSONObject json) throws Exception {
		this.code = getJsonString(json, "code");
		this.message = getJsonString(json, "message");
		
		if(json.has("data") && !json.isNull("data")){
		}
	}
	public Data data;
	
}
