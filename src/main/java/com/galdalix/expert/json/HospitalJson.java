/*
 * Parses a response of code, message and an optional data array into a list of HospitalInfos
 * records. The list is created in the constructor and is filled only when data exists and is not
 * JSON null, so otherwise it stays empty rather than null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HospitalJson extends JsonData {
	private static final long serialVersionUID = 1L;
	public String code = "";
	public String message ="";
	public List<HospitalInfos> hospitalInfos ;

	public HospitalJson() {
		hospitalInfos=new ArrayList<HospitalJson.HospitalInfos>();
	}

	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		message = getJsonString(json, "message");
		if (json.has("data")&& !json.isNull("data")) {
			getJsonArray(json, "data",HospitalInfos.class, hospitalInfos);
		}
	}

	public static class HospitalInfos {
		public String name = "";
		public String id = "";
		public String priType = "";
		public String secType = "";

		/**
		 * Each of the four keys is tested with isNull first, so a missing or null value gives an
		 * empty string instead of reaching getJsonString.
		 */
		public HospitalInfos(JSONObject json) throws JSONException {
			MLog.D(json.toString());
			id = json.isNull("id")? "" :getJsonString(json, "id");
			name = json.isNull("name")? "":getJsonString(json, "name");
			priType = json.isNull("priType")? "" :getJsonString(json, "priType");
			secType = json.isNull("secType")? "":getJsonString(json, "secType");
		}

	}

}
