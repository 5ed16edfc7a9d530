/*
 * Parses a response made of a boolean success flag and a message string instead of a code; success
 * starts false and is overwritten by build.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONObject;

public class GetVerifyCodeJson extends JsonData {
	private static final long serialVersionUID = 1L;
	public boolean success = false;
	public String message="";

	@Override
	public void build(JSONObject obj) throws Exception {
		MLog.D(obj.toString());
		success = getJsonBoolean(obj, "success");
		message = getJsonString(obj, "message");

	}

}
