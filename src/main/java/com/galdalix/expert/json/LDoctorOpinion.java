/*
 * Parses a personal-center opinion list. build reads code and message and, for a non-null data
 * object, builds Data. Data reads the hasNextPage flag and converts each topicInfoList element
 * into a TopicInfoList of topic fields. Data has no try/catch, so a null or non-array
 * topicInfoList value, or a non-object element, passes its exception out of build to the caller.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//个人中心  --我的观点
public class LDoctorOpinion extends JsonData {
	public String code = "";
	public String message = "";
	public Data data;

	@Override
	public void build(JSONObject paramJsonObject) throws Exception {
		code = getJsonString(paramJsonObject, "code");
		message = getJsonString(paramJsonObject, "message");
		if(paramJsonObject.has("data")&&!paramJsonObject.isNull("data")){
			data=new Data(paramJsonObject.getJSONObject("data"));
		}
	}
	
	public static class Data{
		public int hasNextPage;
		public List<TopicInfoList> topicInfoList;

		public Data(JSONObject json) throws JSONException {
			this.hasNextPage = json.isNull("hasNextPage") ? 0 : getJsonInt(json, "hasNextPage");
			// Starts empty, so a missing topicInfoList key gives an empty list rather than null.
			topicInfoList = new ArrayList<TopicInfoList>();
            if (json.has("topicInfoList")) {
                JSONArray array = json.getJSONArray("topicInfoList");
                for (int i = 0; i < array.length(); i++) {
                    // The local variable shadows the field, which is why the add goes through
                    // this.
                    JSONObject topicInfoList = (JSONObject) array.get(i);
                    this.topicInfoList .add(new TopicInfoList(topicInfoList));
                }
            }
		}
	}
	
	public static class TopicInfoList{
		public String createTime="";
		public String listImgUrl="";
		public String name="";
		public String info="";
		public int commentNum = 0;
		public String title="";
		public String subjectId="";
		public String detailImgUrl="";


		public TopicInfoList(JSONObject json) throws JSONException {
			this.createTime = getJsonString(json, "createTime");
			this.info = getJsonString(json, "info");
			this.name = getJsonString(json, "name");
			this.title=getJsonString(json, "title");
			this.listImgUrl= getJsonString(json, "listImgUrl");
			this.subjectId= getJsonString(json, "subjectId");
            this.detailImgUrl=getJsonString(json, "detailImgUrl");
            // commentNum is 0 when the key is missing or null; the strings use getJsonString
            // without a guard.
            this.commentNum = json.isNull("commentNum")?0:getJsonInt(json, "commentNum");



        }

	}

}
