/*
 * Parses an application response. build copies code and message, always creates the data list and
 * adds one Data per object in the data array. Each Data holds the role and state, the applicant's
 * identity and attachment, and profile fields such as hospital and skilled fields.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StuApplyJson extends JsonData {
	private static final long serialVersionUID = 1L;
	public String code = "";
	public String message = "";
	public List<Data> data;
	
	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		message = getJsonString(json, "message");
		data=new ArrayList<StuApplyJson.Data> ();
		
		// Only presence is checked, so a JSON null under data makes getJSONArray throw, while an
		// absent key leaves the list empty.
		if(json.has("data")){//申请状态&申请人信息
			JSONArray arr = json.getJSONArray("data");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject object = (JSONObject) arr.get(i);
				data.add(new Data(object));
			}
		}
	}

	public static class Data {
		public int role;
		public int state;
		public String name="";
		public String attachInfo="";
		public String headImg="";
		public String applyUserId="";
		public String hospital ="";
		public String section = "";
		public String jobTitle = "";
		public String id = "";
		public String brief = "";
		public String skilledFields = "";
		
		public Data(JSONObject json) throws JSONException{
			try {
				// role and state fall back to 0 for an absent or JSON null key. A failure in any
				// read leaves that field and all later ones at their initial values.
				role = json.isNull("role")?0:getJsonInt(json, "role");
				state = json.isNull("state")?0:getJsonInt(json, "state");
				name = getJsonString(json, "name");
				attachInfo = getJsonString(json, "attachInfo");
				headImg = getJsonString(json, "headImg");
				applyUserId = getJsonString(json, "applyUserId");
				
				//申请人信息
				hospital = getJsonString(json, "hospital");
				section = getJsonString(json, "section");
				jobTitle = getJsonString(json, "jobTitle");
				id = getJsonString(json, "id");
				brief = getJsonString(json, "brief");
				skilledFields = getJsonString(json, "skilledFields");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
			
}
