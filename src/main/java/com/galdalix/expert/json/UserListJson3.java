/*
 * Parses a response whose "data" is an array of user records. build copies code and message,
 * replaces data with a new list and appends one Data per array element, in array order. Each Data
 * logs its raw object, reads string keys with an isNull guard that yields "" and integer keys with
 * a 0 default, and logs headImg when done.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserListJson3 extends JsonData {
	private static final long serialVersionUID = 1L;

	public static class Data {
		public String id = "";
		public String account = "";
		public String name = "";
		public String phoneNo = "";
		public String email = "";
		public String headImg = "";
		public String sex = "";
		public String birthday = "";
		public String nativePlace = "";
		public String jobTitle = "";
		public String address = "";
		public String province = "";
		public String hospital = "";
		public String department = "";
		public String departmentName = "";
		public String title = "";
		public String academicTenure = "";
		public String certImg = "";
		public String skilledFields = "";
		public String titleName = "";
		public String brief = "";
		public String isConcerned = "";
		public String provinceName = "";
		public String section = "";
		public String isCol = "";
		// 0：普通用户 1：专家2:VIP用户(即可享受会员优惠) 3:VIP专家,4.VIP超级专家
		public Integer role;
		public Integer publicDiagnoseCount;
		// 服务流量
		public Integer serviceScore;

		public Data(JSONObject json) throws JSONException {
			MLog.D(json.toString());

			section = json.isNull("section") ? "" : getJsonString(json,
					"section");
			// Guarded fields give "" for a missing key and a JSON null alike, e.g. {"id":null} and
			// {} both leave id ""; only present, non-null values reach getJsonString.
			id = json.isNull("id") ? "" : getJsonString(json, "id");// 用户编码
			account = json.isNull("account") ? "" : getJsonString(json,
					"account");// 用户名
			name = json.isNull("name") ? "" : getJsonString(json, "name");// 姓名
			phoneNo = json.isNull("phoneNo") ? "" : getJsonString(json,
					"phoneNo");// 电话号码
			email = json.isNull("email") ? "" : getJsonString(json, "email");// 邮箱
			headImg = json.isNull("headImg") ? "" : getJsonString(json,
					"headImg");// 头像
			sex = json.isNull("sex") ? "" : getJsonString(json, "sex");// 性别
			jobTitle = json.isNull("jobTitle") ? "" : getJsonString(json,
					"jobTitle");// 职位
			address = json.isNull("address") ? "" : getJsonString(json,
					"address");// 地址
			province = json.isNull("province") ? "" : getJsonString(json,
					"province");// 省份
			hospital = json.isNull("hospital") ? "" : getJsonString(json,
					"hospital");// 医院id
			department = json.isNull("department") ? "" : getJsonString(json,
					"department");// 科室id
			departmentName = json.isNull("departmentName") ? ""
					: getJsonString(json, "departmentName");// 科室name
			title = json.isNull("title") ? "" : getJsonString(json, "title");// 职称id
			titleName = json.isNull("titleName") ? "" : getJsonString(json,
					"titleName");// 职称名称
			skilledFields = json.isNull("skilledFields") ? "" : getJsonString(
					json, "skilledFields");// 擅长领域
			academicTenure = json.isNull("academicTenure") ? "" : getJsonString(
					json, "academicTenure");// 学术任期
			brief = json.isNull("brief") ? "" : getJsonString(json, "brief");// 简介
			certImg = json.isNull("certImg") ? "" : getJsonString(json,
					"certImg");// 证书
			provinceName = json.isNull("provinceName") ? "" : getJsonString(
					json, "provinceName");// 省份名称
			// isCol has no isNull guard, so its value for a missing or null key depends on
			// getJsonString instead of being "".
			isCol = getJsonString(json, "isCol");
			// A missing or null role becomes 0, the first code in the role list above;
			// publicDiagnoseCount and serviceScore get the same default.
			role = json.isNull("role") ? 0 : getJsonInt(json, "role");
			isConcerned = json.isNull("isConcerned") ? "" : getJsonString(json,
					"isConcerned");
			publicDiagnoseCount = json.isNull("publicDiagnoseCount") ? 0
					: getJsonInt(json, "publicDiagnoseCount");
			serviceScore = json.isNull("serviceScore") ? 0 : getJsonInt(json,
					"serviceScore");
			MLog.D("headImg\t " + headImg);
		}
	}

	public String code = "";
	public String message = "";
	public List<Data> data;

	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		message = getJsonString(json, "message");
		// data is replaced on every build before any element is read, so it is never null
		// afterwards and is empty when the key is absent.
		data = new ArrayList<Data>();
		// Only has is checked, so "data":null reaches getJSONArray, which throws JSONException out
		// of build after code and message are already set. A non-object element throws
		// ClassCastException at the cast.
		if (json.has("data")) {
			JSONArray array = json.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = (JSONObject) array.get(i);
				data.add(new Data(obj));
			}

		}
	}
}
