/*
 * Parses a patient list response. build copies the code and text fields. When data is present and
 * not JSON null, build hands that array, the Patient class and patientItems to the base class
 * helper. Each Patient copies one element's fields and logs the raw element and the parsed name.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PatientListJson extends JsonData {

	private static final long serialVersionUID = 1L;
	public String code = "";
	public String text = "";
	/**
	 * Starts empty, so a response whose data is missing or JSON null leaves an empty list rather
	 * than null.
	 */
	public List<Patient> patientItems = new ArrayList<Patient>();
	
	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		text = getJsonString(json, "text");
		
		if(json.has("data") && !json.isNull("data")){   //患者列表
			getJsonArray(json,"data",Patient.class,patientItems);
		}
	}
	
	public static class Patient{
	
		public String id = "";
		public String name = "";
		public Integer sex ; 
		public String marry ;
		public String height = "";
		public String weight = "";
		public String nativePlace = "";
		public String job = "";
		public String birthday = "";
		public String lastCaseId = "";
		public String createAccount = "";
		public String doctorId = "";
		public String info = "";
		public Patient(JSONObject json) throws JSONException{
			MLog.D(json.toString());
			id = getJsonString(json,"id");
			name = getJsonString(json,"name");
			// isNull is true for an absent key as well as for JSON null, so both store 0, and the
			// Integer sex is not left null once the constructor finishes.
			sex = json.isNull("sex") ? 0 : getJsonInt(json,"sex");
			height = getJsonString(json,"height");
			weight = getJsonString(json,"weight");
			nativePlace = getJsonString(json,"nativePlace");
			job = getJsonString(json,"job");
			birthday = getJsonString(json,"birthday");
			lastCaseId = getJsonString(json,"lastCaseId");
			marry = getJsonString(json, "marry");
			createAccount=getJsonString(json, "createAccount");
			doctorId=getJsonString(json, "doctorId");
			info=getJsonString(json, "info");
			MLog.D("name\t "+name);
		}
	}
}
