/*
 * Parses a response with code, text and an optional data array into the catagory list, one
 * Catagory per element, via the inherited getJsonArray. Each Catagory reads its strings with a
 * missing-or-null check. When a patientInfo key exists, it also builds a nested PatientInfo, which
 * reads only dept the same way.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MedicalCenterJson extends JsonData {

	public String code = "";
	public String text = "";

	public List<Catagory> catagory = new ArrayList<Catagory>();

	public static class PatientInfo {

		public String dept = "";

		public PatientInfo(JSONObject json) throws JSONException {
			MLog.D(json.toString());
			dept = json.isNull("dept") ? "" : JsonData.getJsonString(json, "dept");
		}

	}

	public static class Catagory {

		public String id = "";
		public String accountName = "";
		public String descript = "";

		public String createTime = "";
		public String doctorId = "";
		public String createAccount = "";
		/**
		 * Stays null when the element has no patientInfo key, or when an earlier read throws
		 * before this one is reached.
		 */
		public PatientInfo patientInfo;

		public Catagory(JSONObject json) throws JSONException {

			// Any exception raised while reading is caught and printed, and the constructor still
			// returns normally. Fields set before the failure keep their parsed values; the rest
			// keep their defaults.
			try {
				MLog.D("" + json.toString());
				
				id = json.isNull("id") ? "" : getJsonString(json, "id");
				accountName = json.isNull("accountName") ? "" : getJsonString(json, "accountName");
				descript = json.isNull("descript") ? "" : getJsonString(json, "descript");
				createTime = json.isNull("createTime") ? "" : getJsonString(json, "createTime");
				doctorId = json.isNull("doctorId") ? "" : getJsonString(json, "doctorId");
				createAccount = json.isNull("createAccount") ? "" : getJsonString(json, "createAccount");
				// Only key presence is tested here, so a patientInfo that is JSON null or not an
				// object makes getJSONObject throw into the catch below.
				if (json.has("patientInfo")) {
					patientInfo = new PatientInfo(json.getJSONObject("patientInfo"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		text = getJsonString(json, "text");

		if (json.has("data") && !json.isNull("data")) {
			this.getJsonArray(json, "data", Catagory.class, this.catagory);
		}

	}

}
