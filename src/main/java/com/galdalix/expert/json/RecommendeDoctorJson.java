/*
 * Parses a recommended doctor list. build copies code and message. When data is present and not
 * JSON null, build hands that array, the DoctorInfos class and the doctorInfos list to the base
 * class helper. Each DoctorInfos logs the raw element and copies the doctor's profile fields,
 * using an empty string or 0 wherever a key is absent or JSON null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendeDoctorJson extends JsonData {

	private static final long serialVersionUID = 1L;
	public String code = "";
	public String message = "";
	/**
	 * Starts empty, so a missing or null data leaves an empty list, never null.
	 */
	public List<DoctorInfos> doctorInfos = new ArrayList<RecommendeDoctorJson.DoctorInfos>();

	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		message = getJsonString(json, "message");
		if (json.has("data") && !json.isNull("data")) { // 推荐医生列表
			getJsonArray(json, "data", DoctorInfos.class, doctorInfos);
		}
	}

	public static class DoctorInfos {
		public boolean isCheck;
		public String birthday = "";
		public String brief = "";
		public String department = "";
		public int role;
		public String headImg = "";
		public int isIdentify;
		public String hospital = "";
		public String id = "";
		public String name = "";
		public int sex;
		public String email = "";
		public String jobTitle = "";
		public String phoneNo = "";
		public String skilledFields = "";

		public DoctorInfos(JSONObject json) throws JSONException {
			// isCheck is not read from the JSON; every parsed doctor starts false, and only other
			// code can change it.
			isCheck = false;
			MLog.D(json.toString());
			birthday = json.isNull("birthday") ? "" : getJsonString(json,
					"birthday");
			brief = json.isNull("brief") ? "" : getJsonString(json, "brief");
			department = json.isNull("department") ? "" : getJsonString(json,
					"department");
			headImg = json.isNull("headImg") ? "" : getJsonString(json,
					"headImg");
			hospital = json.isNull("hospital") ? "" : getJsonString(json,
					"hospital");
			id = json.isNull("id") ? "" : getJsonString(json, "id");
			name = json.isNull("name") ? "" : getJsonString(json, "name");
			phoneNo = json.isNull("phoneNo") ? "" : getJsonString(json,
					"phoneNo");

			skilledFields = json.isNull("skilledFields") ? "" : getJsonString(
					json, "skilledFields");
			email = json.isNull("email") ? "" : getJsonString(json, "email");
			jobTitle = json.isNull("jobTitle") ? "" : getJsonString(json,
					"jobTitle");
			// The three int fields fall back to 0, so a 0 in role, isIdentify or sex cannot be
			// told apart from an absent or null value.
			role = json.isNull("role") ? 0 : getJsonInt(json, "role");
			isIdentify = json.isNull("isIdentify") ? 0 : getJsonInt(json,
					"isIdentify");
			sex = json.isNull("sex") ? 0 : getJsonInt(json, "sex");
		}
	}
}
