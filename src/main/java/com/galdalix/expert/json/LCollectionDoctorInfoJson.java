/*
 * Parses a single-object response. build reads code and message and, only when data exists and is
 * not JSON null, builds a Data holding NAME, id, isCol and role; otherwise data stays null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class: 专家详情
 */
public class LCollectionDoctorInfoJson extends JsonData {

	public String code = "";
    public String message = "";
	public Data data;

	@Override
	public void build(JSONObject paramJsonObject) throws Exception {
		code = getJsonString(paramJsonObject, "code");
		message = getJsonString(paramJsonObject, "message");
		if(paramJsonObject.has("data")&&!paramJsonObject.isNull("data")){
		data=new Data(paramJsonObject.getJSONObject("data"));
		}
	}


	//数据
	public static class Data {

        public String NAME = "";
		public String id = "";
		public String isCol = "";

        public int role = 0;



		public Data(JSONObject json) throws JSONException {
            // The key is the upper-case NAME, matching the field name exactly.
            this.NAME = getJsonString(json, "NAME");
            this.id = getJsonString(json, "id");
            this.isCol = getJsonString(json, "isCol");
            // role falls back to 0 for a missing or null key.
            this.role = json.isNull("role") ? 0 : getJsonInt(json, "role");
		}
	}


}
