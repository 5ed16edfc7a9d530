/*
 * Parses a response with code, message and an optional data object. A Data is built only when data
 * is present and not JSON null; otherwise data stays null, so callers must check it.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PayRealizationJson extends JsonData {

	public String code = "";
	public String message = "";
	public Data data;
	
	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		message = getJsonString(json,"message");
		if(json.has("data") && !json.isNull("data")){
			data=new Data(json.getJSONObject("data"));
		}
	}

	public static class Data{
		public String date;
		public String bankCardNo = "";
		public String orderId = "";
		public String bankType = "";
		public String taxes = "";
		public String cash = "";
		public Data(JSONObject json) throws JSONException{
			// Exceptions from any read are caught and printed, so a failure part way leaves every
			// later field at its initial value, with date null, and build still succeeds.
			try {
				MLog.D(""+json.toString());
				date =getJsonString(json, "date");
				bankCardNo = json.isNull("bankCardNo")?"":getJsonString(json,"bankCardNo");
				orderId = json.isNull("orderId")?"":getJsonString(json,"orderId");
				bankType =json.isNull("bankType")?"": getJsonString(json,"bankType");
				taxes = json.isNull("taxes")?"":getJsonString(json, "taxes");
				cash = json.isNull("cash")?"":getJsonString(json, "cash");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
}
