/*
 * Parses a response of code, text and a data array into a list of DataItem records. The list is
 * created in the constructor and filled by getJsonArray, which is given DataItem.class and the
 * list to add to.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FocusListJson extends JsonData {

	private static final long serialVersionUID = 1L;
	public String code = "";
	public String text = "";
	public List<DataItem> dataItems;

	public FocusListJson() {
		dataItems = new ArrayList<DataItem>();
	}

	@Override
	public void build(JSONObject obj) throws Exception {
		code = getJsonString(obj, "code");
		text = getJsonString(obj, "text");
		// An exception while reading the array is printed and swallowed, so build returns normally
		// with code and text already set.
		try {
			getJsonArray(obj, "data", DataItem.class, dataItems);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static class DataItem {
		public String id = "";
		public String catagoryId = "";
		public Integer type = 0;
		public String imgId = "";
		public String imgUrl = "";

		public DataItem(JSONObject json) throws JSONException {
			id = getJsonString(json, "id");
			catagoryId = getJsonString(json, "catagoryId");
			imgId = getJsonString(json, "imgId");
			imgUrl = getJsonString(json, "imgUrl");
			// type falls back to 0 on a missing or null key, while the string fields are read
			// without that check.
			type = json.isNull("type") ? 0 : getJsonInt(json, "type");
		}

	}

}
