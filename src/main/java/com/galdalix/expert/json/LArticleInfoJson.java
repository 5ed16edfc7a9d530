/*
 * Parses a paged article-list response. build takes code and message from the root and, when a
 * non-null data object is present, passes it to Data. Data reads the paging fields and turns each
 * element of articleList into an ArticleInfo. ArticleInfo copies one article object field by
 * field, using 0 for any int field that is missing or JSON null. Exceptions inside Data are
 * printed and swallowed, so a bad element cuts the list short instead of failing build.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class:文章详情
 */
public class LArticleInfoJson extends JsonData {

	public String code = "";
	public String message = "";
	public Data data;

	@Override
	public void build(JSONObject paramJsonObject) throws Exception {
		code = getJsonString(paramJsonObject, "code");
		message = getJsonString(paramJsonObject, "message");
		// If data is absent or JSON null, the data field stays null.
		if(paramJsonObject.has("data")&&!paramJsonObject.isNull("data")){
			data=new Data(paramJsonObject.getJSONObject("data"));
		}
	}


	//数据
	public static class Data {
		public String articleNum="";
		public int hasNextPage;
		public List<ArticleInfo> articleList;

		public Data(JSONObject json) throws JSONException 
		{
			try 
			{
				hasNextPage = json.isNull("hasNextPage")?0:getJsonInt(json, "hasNextPage");
				// Unlike hasNextPage, articleNum has no isNull guard and is read straight through
				// getJsonString.
				articleNum =getJsonString(json, "articleNum");
				// Created after the paging fields, so an exception before this line leaves
				// articleList null; past this point the list exists even when it is empty.
				articleList = new ArrayList<ArticleInfo>();

				// A present but null articleList value makes getJSONArray throw, and the catch
				// below turns that into an empty list. A failing element keeps only the articles
				// parsed before it.
				if (json.has("articleList")) {
					JSONArray array = json.getJSONArray("articleList");
					for (int i = 0; i < array.length(); i++) {
						JSONObject articlelists = (JSONObject) array.get(i);
						articleList.add(new ArticleInfo(articlelists));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	//文章详情
	public static class ArticleInfo 
	{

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
		/**
		 * isRead, isCol and isAgree are kept as strings here, whereas the count fields and ispay
		 * are ints.
		 */
		public String isAgree="";
		public int colNum=0;
		public int ispay = 0;// 单次付费标记

		public ArticleInfo(JSONObject object) throws JSONException
		{
			// Each int is 0 when its key is missing or null; for example, an article with no
			// redNum key gets redNum 0. The string fields go straight through getJsonString.
			this.agreeNum =object.isNull("agreeNum")?0: getJsonInt(object, "agreeNum");
			this.redNum = object.isNull("redNum")?0: getJsonInt(object, "redNum");
			this.role =(object.isNull("role")?0: getJsonInt(object, "role"));
			this.colNum =(object.isNull("colNum")?0: getJsonInt(object, "colNum"));
			this.ispay=(object.isNull("ispay")?0: getJsonInt(object, "ispay"));
			this.academic= getJsonString(object, "academic");
			this.articleId = getJsonString(object, "articleId");
			this.createTime = getJsonString(object, "createTime");
			this.typeId = getJsonString(object, "typeId");
			this.attachmentId = getJsonString(object, "attachmentId");
			this.department = getJsonString(object, "department");
			this.imgUrl = getJsonString(object, "imgUrl");
			this.info = getJsonString(object, "info");
			this.keyWord = getJsonString(object, "keyWord");
			this.name = getJsonString(object, "name");
			this.score = getJsonString(object, "score");
			this.source = getJsonString(object, "source");
			this.title = getJsonString(object, "title");
			this.type =  getJsonString(object, "type");
			this.openState = getJsonString(object, "openState");
			this.applyState = getJsonString(object, "applyState");
			this.createUser = getJsonString(object, "createUser");
			this.userId = getJsonString(object, "userId");
			this.isRead = getJsonString(object, "isRead");
			this.isCol = getJsonString(object, "isCol");
			this.isAgree = getJsonString(object, "isAgree");
		}
	}

}
