/*
 * Parses a payment response: logs the whole JSON object, then copies its code and text fields;
 * nothing else is read.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONObject;

public class PayJson extends JsonData {

	private static final long serialVersionUID = 1L;
	public String code = "";
	public String text = "";
	
	@Override
	public void build(JSONObject json) throws Exception {
		MLog.D("log "+json.toString());
		code = getJsonString(json, "code");
		text = getJsonString(json, "text");
	}

}
