/*
 * Parses a code/message envelope whose data array lists banner items, each with a resourceId and
 * an image URL. Only when data is present and not JSON null does build pass CaseDiagnose.class and
 * caseDiagnoseItems to the base-class getJsonArray helper.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: ArticleBannerJson 
 */

public class ArticleBannerJson extends JsonData {
	
	public static class CaseDiagnose{
		public String resourceId = "";
		public String imgUrl = "";
		public CaseDiagnose(JSONObject json) throws JSONException{
			// Logs each raw item before its fields are read.
			MLog.D(json.toString());
			resourceId = JsonData.getJsonString(json, "resourceId");
			imgUrl = JsonData.getJsonString(json, "imgUrl");
		}
	}

	public String code="";
	
	public String message = "";
	
	/**
	 * Created eagerly, so it is an empty list when data is absent or null.
	 */
	public List<CaseDiagnose> caseDiagnoseItems = new ArrayList<CaseDiagnose>();
	
	@Override
	public void build(JSONObject json) throws Exception {
		this.code = getJsonString(json, "code");
		this.message = getJsonString(json, "message");

		if(json.has("data") && !json.isNull("data")){
			getJsonArray(json, "data", CaseDiagnose.class, caseDiagnoseItems);
		}
	}
}
