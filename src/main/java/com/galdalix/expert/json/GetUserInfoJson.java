/*
 * Parses a response of code, text and an optional data object into a single Person. The Person
 * constructor copies all thirty of its fields, testing each key with isNull first. A missing or
 * JSON null key gives an empty string for text fields and 0 for number fields rather than reaching
 * the getJson helpers.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserInfoJson extends JsonData {
	private static final long serialVersionUID = 1L;
	public String code = "";
	public String text = "";
	public Person person;

	@Override
	public void build(JSONObject obj) throws Exception {
		code = getJsonString(obj, "code");
		text = getJsonString(obj, "text");
		// person stays null when the response has no data key or a JSON null one.
		if (!obj.isNull("data")) {
			// A data value that is present but not an object makes getJSONObject throw, and the
			// exception leaves build.
			JSONObject data = obj.getJSONObject("data");
			person = new Person(data);
		}
	}

	public static class Person {
		public String id = "";
		public String account = "";
		public String name = "";
		public String phoneNo = "";
		public String email = "";
		public String headImg = "";
		public String headImgUrl = "";
		public Integer sex = 0;
		public String birthday = "";
		public String nativePlace = "";
		public String job = "";
		public String address = "";
		public String province = "";
		public String hospital = "";
		public String department = "";
		public String title = "";
		public String academicTenure = "";
		public String certImg = "";
		public String skilledFields = "";
		public String brief = "";
		public String provinceName = "";
		public String titleName = "";
		public Integer isCompleted = 0;// 完善程度
		/**
		 * Kept as a string rather than a number or boolean; the constructor always assigns it,
		 * using an empty string for a missing or null key.
		 */
		public String isConcerned;
		public Integer point = 0;// 医学积分
		public Integer credit = 0;// 剩余咨询次数
		/**
		 * role, publicDiagnoseCount and serviceScore have no initializer, but the constructor
		 * always assigns them, using 0 for a missing or null key, so they are non-null on any
		 * built Person.
		 */
		public Integer role ;
		public Integer publicDiagnoseCount ;
		public String verify="";
		public Integer serviceScore;


		public Person(JSONObject json) throws JSONException {
			MLog.D(json.toString());
			birthday = json.isNull("birthday") ? "" : getJsonString(json, "birthday");
			nativePlace = json.isNull("nativePlace") ? "" : getJsonString(json, "nativePlace");
			id = json.isNull("id") ? "" : getJsonString(json, "id");
			account = json.isNull("account") ? "" : getJsonString(json, "account");
			name = json.isNull("name") ? "" : getJsonString(json, "name");
			phoneNo = json.isNull("phoneNo") ? "" : getJsonString(json, "phoneNo");
			email = json.isNull("email") ? "" : getJsonString(json, "email");
			headImg = json.isNull("headImg") ? "" : getJsonString(json, "headImg");
			headImgUrl = json.isNull("headImgUrl") ? "" : getJsonString(json, "headImgUrl");
			// 0 is both the fallback and a possible real value, so sex equals 0 for a missing key,
			// a JSON null and an explicit 0 alike.
			sex = json.isNull("sex") ? 0 : getJsonInt(json, "sex");
			job = json.isNull("job") ? "" : getJsonString(json, "job");
			address = json.isNull("address") ? "" : getJsonString(json, "address");
			province = json.isNull("province") ? "" : getJsonString(json, "province");
			hospital = json.isNull("hospital") ? "" : getJsonString(json, "hospital");
			department = json.isNull("department") ? "" : getJsonString(json, "department");
			title = json.isNull("title") ? "" : getJsonString(json, "title");
			titleName = json.isNull("titleName") ? "" : getJsonString(json, "titleName");
			skilledFields = json.isNull("skilledFields") ? "" : getJsonString(json, "skilledFields");
			academicTenure = json.isNull("academicTenure") ? "" : getJsonString(json, "academicTenure");
			brief = json.isNull("brief") ? "" : getJsonString(json, "brief");
			certImg = json.isNull("certImg") ? "" : getJsonString(json, "certImg");
			provinceName = json.isNull("provinceName") ? "" : getJsonString(json, "provinceName");
			role = json.isNull("role") ? 0 : getJsonInt(json, "role");
			isConcerned = json.isNull("isConcerned") ? "" : getJsonString(json, "isConcerned");
			publicDiagnoseCount = json.isNull("publicDiagnoseCount") ? 0 : getJsonInt(json, "publicDiagnoseCount");
			verify= json.isNull("verify") ? "" : getJsonString(json, "verify");
			serviceScore= json.isNull("serviceScore") ? 0 : getJsonInt(json, "serviceScore");
			isCompleted = json.isNull("isCompleted") ? 0 : getJsonInt(json, "isCompleted");
			point = json.isNull("point") ? 0 : getJsonInt(json, "point");
			credit = json.isNull("credit") ? 0 : getJsonInt(json, "credit");
			MLog.D("headImg\t "+headImgUrl);

		}

	}
}
