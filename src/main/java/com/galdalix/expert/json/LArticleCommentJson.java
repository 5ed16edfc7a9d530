/*
 * Parses a topic-detail response. build reads code and message from the root object and, when a
 * non-null data object exists, passes it to Data. Data builds one TopicInfo and a list of Opinion
 * entries from it. Every int field falls back to 0 when its key is missing or JSON null.
 * Exceptions thrown while Data is built are printed and swallowed, so callers get a partly filled
 * Data instead of an error.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class: 话题详情
 */
public class LArticleCommentJson extends JsonData {

	public String code = "";
	public String message = "";
	public Data data;

	@Override
	public void build(JSONObject paramJsonObject) throws Exception {
		code = getJsonString(paramJsonObject, "code");
		message = getJsonString(paramJsonObject, "message");
		// has together with isNull skips both an absent key and an explicit JSON null; in either
		// case data stays null, so callers must check it before use.
		if(paramJsonObject.has("data")&&!paramJsonObject.isNull("data")){
			data=new Data(paramJsonObject.getJSONObject("data"));
		}
	}

	
	//数据
	public static class Data {
		public int hasNextPage;
		public String opinionNum="";
		public TopicInfo topicInfo;
		public List<Opinion> opinion;
		public Data(JSONObject json) throws JSONException {
			try {
				// isNull is true for a missing key as well as for a JSON null, so both give
				// hasNextPage 0.
				hasNextPage = json.isNull("hasNextPage")?0:getJsonInt(json, "hasNextPage");
				opinionNum = json.isNull("opinionNum")?"":getJsonString(json, "opinionNum");
				if(json.has("topicInfo")&&!json.isNull("topicInfo")){
					topicInfo=new TopicInfo(json.getJSONObject("topicInfo"));
				}

				// The list is created only after topicInfo is parsed; if TopicInfo throws, the
				// catch below leaves opinion null rather than empty.
				opinion = new ArrayList<Opinion>();
				// A present but null opinion value makes getJSONArray throw, and the catch turns
				// that into an empty list. A non-object element ends the loop with a
				// ClassCastException, keeping the entries added before it.
				if (json.has("opinion")) {
					JSONArray array = json.getJSONArray("opinion");
					for (int i = 0; i < array.length(); i++) {
						JSONObject opinion1 = (JSONObject) array.get(i);
						opinion.add(new Opinion(opinion1));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


	//主题信息
	public static class TopicInfo {
		public int commentNum;//评论数量
		public String detailImgUrl;//详情图片URL
		public String createTime;
		public String listImgUrl;//列表图片URL
		public String name;//话题的名称
		public String info;//话题的描述
		public String subjectId;
		public String title;//话题的标题
		public String content;//话题的内容

		public TopicInfo(JSONObject object) throws JSONException {
			this.commentNum = object.isNull("commentNum")?0:getJsonInt(object, "commentNum");
			this.detailImgUrl = getJsonString(object, "detailImgUrl");
			this.createTime = getJsonString(object, "createTime");
			this.listImgUrl = getJsonString(object, "listImgUrl");
			this.name = getJsonString(object, "name");
			this.info = getJsonString(object, "info");
			this.subjectId = getJsonString(object, "subjectId");
			this.title = getJsonString(object, "title");
			this.content = getJsonString(object, "content");
		}
	}

	//观点
	public static class Opinion {
		public int role;//角色
		public int isAgree;//是否点过赞？ 1赞过，0未赞过
		public int agreeNum;//点赞次数
		public String opinionId="";
		public String createTime="";
		public String head_img="";
		public String content="";
		public String name="";

		/**
		 * Not read from JSON, so every Opinion, parsed or built with the no-arg constructor,
		 * starts with false.
		 */
		public boolean isColose=false;//true 关闭  false 开

		public Opinion() {
		}

		public Opinion(JSONObject object) throws JSONException {
			this.role = object.isNull("role")?0:getJsonInt(object, "role");
			this.isAgree = object.isNull("isAgree")?0:getJsonInt(object, "isAgree");
			this.agreeNum =object.isNull("agreeNum")?0: getJsonInt(object, "agreeNum");
			this.opinionId = getJsonString(object, "opinionId");
			// The JSON key is headImg while the field is head_img.
			this.head_img = getJsonString(object, "headImg");
			this.content = getJsonString(object, "content");
			this.createTime = getJsonString(object, "createTime");
			this.name =getJsonString(object, "name");
		}
	}
}
