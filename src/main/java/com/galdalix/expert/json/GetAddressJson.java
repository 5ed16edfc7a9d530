/*
 * Parses a response of code, message and a data array into a list of Address records, one per
 * element, each copying six string keys.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAddressJson extends JsonData {
	public String code = "";
	public String message = "";
	public List<Address> address;

	public GetAddressJson() {
		// Created here and never replaced, so callers see an empty list rather than null when
		// build skips the array.
		address = new ArrayList<Address>();
	}

	@Override
	public void build(JSONObject obj) throws Exception {
		code = getJsonString(obj, "code");
		message = getJsonString(obj, "message");
		// Without a data key getJsonArray is not called at all.
		if (obj.has("data")) {
			getJsonArray(obj, "data", Address.class, address);
		}
	}

	public static class Address {
		public String id = "";
		public String area = "";
		public String address = "";
		public String consignee = "";
		public String postCode = "";
		public String phoneNo = "";

		/**
		 * All six keys go straight to getJsonString with no isNull test, so what a missing or null
		 * key yields is decided by that helper.
		 */
		public Address(JSONObject json) throws JSONException {
			MLog.D(json.toString());
			id = getJsonString(json, "id");
			area = getJsonString(json, "area");
			address = getJsonString(json, "address");
			consignee = getJsonString(json, "consignee");
			postCode = getJsonString(json, "postCode");
			phoneNo = getJsonString(json, "phoneNo");
		}
	}
}
