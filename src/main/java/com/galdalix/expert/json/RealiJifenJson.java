/*
 * Parses a paged points record response. build copies code and message and builds a Data only when
 * data is present and not JSON null; otherwise data stays null. Data reads the hasNextPage flag
 * and turns each element of pointInfoList into a PointList. PointList copies each field, using an
 * empty string or 0 when a key is absent or JSON null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealiJifenJson extends JsonData {

	private static final long serialVersionUID = 1L;
	public String code = "";
	public String message = "";
	public Data data;
	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		message = getJsonString(json, "message");
		if(json.has("data") && !json.isNull("data")){
			data = new Data(json.getJSONObject("data"));
		}
	}

	public static class Data{
		public int hasNextPage;
		public List<PointList> pointInfoList;
		public Data(JSONObject json) throws JSONException{
			// isNull is true both for an absent key and for JSON null, so either case gives 0, and
			// a non-zero value only comes from the server.
			hasNextPage = json.isNull("hasNextPage") ? 0 : getJsonInt(json, "hasNextPage");
			// Created before the check, so the list is never null: it is simply empty when
			// pointInfoList is missing or JSON null.
			pointInfoList = new ArrayList<RealiJifenJson.PointList>();
			if(json.has("pointInfoList") && !json.isNull("pointInfoList")){
				JSONArray jsonArray = json.getJSONArray("pointInfoList");
				for (int i = 0; i < jsonArray.length(); i++) {
					// Each element is cast directly, so an element that is not an object throws
					// ClassCastException out of this constructor and so out of build.
					JSONObject json1 = (JSONObject) jsonArray.get(i);
					pointInfoList.add(new PointList(json1));
				}
			}
			
		}
	}
	
	public static class PointList{
		public String bank = "";
		public String orderTime = "";
		public String pointId = "";
		public String createTime = "";
		public String orderId = "";
		public String bankCardNo = "";
		public String refType = "";
		public String cashAmount = "";
		public String createUser = "";
		public String point = "";
		public String content = "";
		public int status;
		public PointList(JSONObject json) throws JSONException{
			
			MLog.D(json.toString());
			content  = json.isNull("content") ? "": getJsonString(json, "content");
			bank  = json.isNull("bank") ? "" : getJsonString(json,"bank");
			pointId  = json.isNull("pointId") ? "" : getJsonString(json,"pointId");
			refType  = json.isNull("refType") ? "" : getJsonString(json, "refType");
			bankCardNo  = json.isNull("bankCardNo") ? "" : getJsonString(json, "bankCardNo");
			createTime = json.isNull("createTime") ? "" : getJsonString(json, "createTime");
			cashAmount = json.isNull("cashAmount") ? "" : getJsonString(json, "cashAmount");
			orderId = json.isNull("orderId") ? "" : getJsonString(json, "orderId");
			point = json.isNull("point") ? "" : getJsonString(json, "point");
			status = json.isNull("status") ? 0 : getJsonInt(json, "status");
			orderTime = json.isNull("orderTime") ? "" : getJsonString(json, "orderTime");
			createUser = json.isNull("createUser") ? "" : getJsonString(json, "createUser");
		}
	}

}
