/*
 * build ignores its JSON argument, so parsing leaves an instance with no data.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import org.json.JSONObject;

public class YXPJMainJson extends JsonData {
	private static final long serialVersionUID = 1L;

	@Override
	public void build(JSONObject json) throws Exception {

	}
}
