/*
 * Parses a reply whose data value is a single string, stored in patientId, alongside code and
 * text. build does no presence check on data, so what happens when that key is missing depends on
 * getJsonString.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONObject;

public class PatientAddJson extends JsonData {

	private static final long serialVersionUID = 1L;

	public String code = "";
	public String text = "";
	public String patientId = "";

	@Override
	public void build(JSONObject json) throws Exception {
		MLog.D("log " + json.toString());
		code = getJsonString(json, "code");
		text = getJsonString(json, "text");
		// PID
		patientId = getJsonString(json, "data");
	}
}
