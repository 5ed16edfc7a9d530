/*
 * Parses a response holding a status code, a message and an optional data object into public
 * fields. The data object becomes a Data holding two lists: point records built from the
 * pointInfoList array and doctor records built from the doctorInfo array. Each array element is
 * cast to JSONObject and handed to the matching nested class constructor, which copies its keys
 * into string or int fields. Most string fields fall back to an empty string when their key is
 * missing or JSON null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpertJifenDetailJson extends JsonData {
	public String code = "";
	public String message = "";
	public Data data;

	public ExpertJifenDetailJson() {

	}

	@Override
	public void build(JSONObject obj) throws Exception {
		code = getJsonString(obj, "code");
		message = getJsonString(obj, "message");

		// data stays null unless the key exists and holds a non-null value; a has check alone
		// would let JSON null reach getJSONObject, which throws for it.
		if (obj.has("data") && !obj.isNull("data")) {
			JSONObject data1 = obj.getJSONObject("data");
			data = new Data(data1);
		}
	}

	public static class Data {
		public List<GroupPoints> pointInfo;
		public List<DoctorInfo> doctorInfo;

		/**
		 * Both lists are created before anything is read, so a missing array key gives an empty
		 * list rather than null. Any exception inside the try, such as an element that fails the
		 * JSONObject cast, is printed and swallowed. The lists then keep only the entries added
		 * before the failure, and doctorInfo is still null if the failure came while pointInfo was
		 * being filled.
		 */
		public Data(JSONObject json) throws JSONException {
			try {
				pointInfo = new ArrayList<GroupPoints>();
				if (json.has("pointInfoList")) {
					JSONArray array = json.getJSONArray("pointInfoList");
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = (JSONObject) array.get(i);
						pointInfo.add(new GroupPoints(obj));
					}
				}
				doctorInfo = new ArrayList<DoctorInfo>();
				if (json.has("doctorInfo")) {
					JSONArray array = json.getJSONArray("doctorInfo");
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = (JSONObject) array.get(i);
						doctorInfo.add(new DoctorInfo(obj));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static class GroupPoints {
		public String point = "";
		public String resourceId = "";
		public String createUser = "";
		public String pointId = "";
		public String createTime = "";
		public String refType = "";
		public int num;

		public GroupPoints(JSONObject json) throws JSONException {
			MLog.D(json.toString());
			// Each string key is tested with isNull first, so a missing key or JSON null gives an
			// empty string without calling getJsonString.
			point = json.isNull("point") ? "" : getJsonString(json, "point");
			num = getJsonInt(json, "num");
			resourceId = json.isNull("resourceId") ? "" : getJsonString(json, "resourceId");
			createUser = json.isNull("createUser") ? "" : getJsonString(json, "createUser");
			pointId = json.isNull("pointId") ? "" : getJsonString(json, "pointId");
			createTime = json.isNull("createTime") ? "" : getJsonString(json, "createTime");
			refType = json.isNull("refType") ? "" : getJsonString(json, "refType");

		}

	}
	/**
	 * One entry of the doctorInfo array: role and docPointNum are read directly, while the other
	 * string fields fall back to empty strings on a missing or null key.
	 */
	public static class DoctorInfo {
		public int role;
		public String docPointNum = "";
		public String doctorId = "";
		public String headImg = "";
		public String jobTitle = "";
		public String name = "";
		public String department = "";
		public String hospital = "";

		public DoctorInfo(JSONObject json) throws JSONException {
			MLog.D(json.toString());
			role = getJsonInt(json, "role");
			docPointNum = getJsonString(json, "docPointNum");
			doctorId = json.isNull("doctorId") ? "" : getJsonString(json, "doctorId");
			headImg = json.isNull("headImg") ? "" : getJsonString(json, "headImg");
			jobTitle = json.isNull("jobTitle") ? "" : getJsonString(json, "jobTitle");
			name = json.isNull("name") ? "" : getJsonString(json, "name");
			department = json.isNull("department") ? "" : getJsonString(json, "department");
			hospital = json.isNull("hospital") ? "" : getJsonString(json, "hospital");

		}

	}

}
