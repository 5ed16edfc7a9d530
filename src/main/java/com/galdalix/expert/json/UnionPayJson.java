/*
 * Turns a response JSON object into public fields. build copies the top-level code and message
 * strings, then builds the nested Data only when a "data" object is present and not JSON null;
 * otherwise data stays null. Data holds fourteen strings that start as "" and are overwritten one
 * by one from keys of the same name.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionPayJson extends JsonData {
	private static final long serialVersionUID = 1L;

	public static class Data{
		public String accessType="";
		public String bizType="";
		public String certId="";
		public String encoding="";
		public String merId="";
		public String orderId="";
		public String respCode="";
		public String signMethod="";
		public String signature="";
		public String tn="";
		public String txnSubType="";
		public String txnTime="";
		public String txnType="";
		public String version="";

		public Data() {}
		
		/**
		 * Every read sits inside one try that catches Exception and only prints the trace, so no
		 * Exception leaves this constructor. After a failure on, say, certId, accessType and
		 * bizType keep their read values and every later field stays "".
		 */
		public Data(JSONObject json)throws JSONException {
			try {
				accessType =getJsonString(json,"accessType");
				bizType = getJsonString(json, "bizType");
				certId = getJsonString(json, "certId");
				encoding = getJsonString(json, "encoding");
				merId = getJsonString(json, "merId");
				orderId = getJsonString(json, "orderId");
				respCode = getJsonString(json, "respCode");
				signMethod = getJsonString(json, "signMethod");
				signature = getJsonString(json, "signature");
				tn = getJsonString(json, "tn");
				txnSubType = getJsonString(json, "txnSubType");
				txnTime = getJsonString(json, "txnTime");
				txnType = getJsonString(json,"txnType");
				version = getJsonString(json, "version");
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
