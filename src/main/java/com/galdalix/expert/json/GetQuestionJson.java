/*
 * Parses a response of code, message and a data array into a list of questionId and question
 * string pairs.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetQuestionJson extends JsonData {
	private static final long serialVersionUID = 1L;
	public String code = "";
	public String message = "";
	public List<Data> data;

	@Override
	public void build(JSONObject obj) throws Exception {
		code = getJsonString(obj, "code");
		message = getJsonString(obj, "message");
		try {
			// The list is created before the array is read, so a later failure still leaves it
			// non-null.
			data = new ArrayList<GetQuestionJson.Data>();
			if (obj.has("data")) {
				JSONArray data1 = obj.getJSONArray("data");
				for (int i = 0; i < data1.length(); i++) {
					JSONObject obj1 = (JSONObject) data1.get(i);
					data.add(new Data(obj1));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static class Data {
		public String questionId = "";
		public String question = "";

		public Data(JSONObject json) throws JSONException {
			questionId = getJsonString(json, "questionId");
			question = getJsonString(json, "question");
		}

	}

}
