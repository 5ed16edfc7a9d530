/*
 * Parses a collection list in which data is a top-level JSON array. build reads code and message,
 * then turns each array element into a Data holding one article's fields. Data reads its int
 * counters with a 0 fallback for missing or null keys and copies the rest as strings. Exceptions
 * while walking the array are printed and swallowed.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class: 文章详情
 */
public class LCollectionArticleInfoJson extends JsonData {

	public String code = "";
	public String message = "";
    public List<Data> data;

	@Override
	public void build(JSONObject paramJsonObject) throws Exception {
		code = getJsonString(paramJsonObject, "code");
		message = getJsonString(paramJsonObject, "message");
		try {
			// The list is created before the key check, so whenever build returns normally data is
			// a list, empty when the key is absent.
			data = new ArrayList<Data>();
			// A data key holding JSON null, an object or any other non-array value makes
			// getJSONArray throw. That exception, and the one from a non-object element, is caught
			// below, leaving only the entries added before the failure.
			if (paramJsonObject.has("data")) {
				JSONArray array = paramJsonObject.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject hospital = (JSONObject) array.get(i);
					data.add(new Data(hospital));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	//数据
	public static class Data {

        public String academic="";
		public String articleId="";
		public String createTime="";
		public int agreeNum=0;
		public int redNum=0;
		public int role=0;
		public String department="";
		public String imgUrl="";
		public String info="";
		public String keyWord="";
		public String name="";
		public String score="";
		public String source="";
		public String title="";
		public String openState="";
		public String type="";
		public String applyState="";
		public String typeId="";
		public String attachmentId="";
		public String userId="";
		public String createUser="";
		public String isRead="";
		public String isCol="";
		public String isAgree="";
		public int colNum=0;
		public int ispay = 0;// 单次付费标记



		public Data(JSONObject json) throws JSONException {
			// Unlike the string fields, each int uses isNull so that a missing or null key yields
			// 0; for example, {"colNum":null} gives colNum 0.
			this.agreeNum =json.isNull("agreeNum")?0: getJsonInt(json, "agreeNum");
			this.redNum = json.isNull("redNum")?0: getJsonInt(json, "redNum");
			this.role =(json.isNull("role")?0: getJsonInt(json, "role"));
			this.colNum =(json.isNull("colNum")?0: getJsonInt(json, "colNum"));
			this.ispay=(json.isNull("ispay")?0: getJsonInt(json, "ispay"));
			this.academic= getJsonString(json, "academic");
			this.articleId = getJsonString(json, "articleId");
			this.createTime = getJsonString(json, "createTime");
			this.typeId = getJsonString(json, "typeId");
			this.department = getJsonString(json, "department");
			this.imgUrl = getJsonString(json, "imgUrl");
			this.info = getJsonString(json, "info");
			this.keyWord = getJsonString(json, "keyWord");
			this.name = getJsonString(json, "name");
			this.score = getJsonString(json, "score");
			this.source = getJsonString(json, "source");
			this.title = getJsonString(json, "title");
			this.type =  getJsonString(json, "type");
			this.openState = getJsonString(json, "openState");
			this.applyState = getJsonString(json, "applyState");
			this.attachmentId = getJsonString(json, "attachmentId");
			this.userId = getJsonString(json, "userId");
			this.isRead = getJsonString(json, "isRead");
			this.isCol = getJsonString(json, "isCol");
			this.isAgree = getJsonString(json, "isAgree");

		}
	}
}
