/*
 * Parses a user account response. build copies code and message and builds a Data with the user's
 * profile only when data is present and not JSON null; otherwise data stays null. Data reads the
 * string fields directly and the numeric fields with a 0 fallback for absent or JSON null keys.
 */
package com.galdalix.expert.json;

import android.util.Log;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterJson extends JsonData {

	private static final long serialVersionUID = 1L;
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
		public String id = "";
		public String account = "";
		public String name = "";
		public String phoneNo = "";
		public String headImg = "";
		public String headImgUrl = "";
		public Integer sex = 0;
		public String birthday = "";
		public String verify = "";
		public String nativePlace = "";
		public String job = "";
		public String address = "";
		public Integer role = 0;
		public Integer point = 0;
		public Integer credit = 0;
		public int isCompleted = 0;
		public Data(JSONObject json) throws JSONException{
			// Exceptions from any read are caught and printed, so a failure part way keeps the
			// declared defaults for every later field and still yields a Data.
			try {
				MLog.D(""+json.toString());
				id = getJsonString(json, "id");
				headImg =getJsonString(json,"headImg");
				headImgUrl=getJsonString(json,"headImgUrl");
				account = getJsonString(json,"account");
				name = getJsonString(json,"name");
				phoneNo = getJsonString(json,"phoneNo");
				birthday =getJsonString(json,"birthday");
				verify =getJsonString(json, "verify");
				nativePlace = getJsonString(json,"nativePlace");
				job = getJsonString(json, "job");
				address = getJsonString(json, "address");
				role = json.isNull("role")?0:getJsonInt(json, "role");
				point = json.isNull("point") ? 0:getJsonInt(json,"point");
				credit = json.isNull("credit") ? 0:getJsonInt(json,"credit");
				isCompleted = json.isNull("isCompleted") ? 0 : getJsonInt(json, "isCompleted");
				sex = json.isNull("sex") ? 0 : getJsonInt(json, "sex");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs after the catch, so isCompleted is logged even when parsing failed; it shows 0
			// if reading stopped before that field.
			Log.d("login isCompleted",""+isCompleted);
		}
	}
}
