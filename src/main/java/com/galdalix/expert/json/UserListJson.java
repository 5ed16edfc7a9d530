/*
 * Parses a user-list response. build copies the code and text strings and, when "data" is present
 * and not JSON null, passes that key, the Person class and personItems to the library's
 * getJsonArray to fill the list. Each Person is built from one JSON object and logs that object
 * before reading it and its head image field after. personItems starts as an empty list and build
 * never replaces it, so a response without data leaves it empty rather than null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserListJson extends JsonData {
	private static final long serialVersionUID = 1L;

	public static class Person {
		public String id="";
		public String account="";
		public String name="";
		public String phoneNo="";
		public String email="";
		public String headImgUrl="";
		public String sex="";
		public String birthday="";
		public String nativePlace="";
		public String job="";
		public String address="";
		public String province="";
		public String hospital="";
		public String department="";
		public String departmentName="";
		public String title="";
		public String academicTenure="";
		public String certImg="";
		public String skilledFields="";
		public String titleName="";
		public String brief="";
		public String isConcerned="";
		public String provinceName="";
		// 0：普通用户 1：专家2:VIP用户(即可享受会员优惠) 3:VIP专家,4.VIP超级专家
		public Integer role;
		public Integer publicDiagnoseCount;
		// 服务流量
		public Integer serviceScore;

		public Person(JSONObject json) throws JSONException {
			// Logs the raw object before any field is read, so the log shows the input even if a
			// later read throws.
			MLog.D(json.toString());

			// Each string goes through the same guard. isNull is true for a missing key or a JSON
			// null, so {"name":null} and {} both give name "", and getJsonString runs only for
			// keys that hold a value.
			id = json.isNull("id")?"":getJsonString(json,"id");// 用户编码
			account = json.isNull("account")?"":getJsonString(json,"account");// 用户名
			name = json.isNull("name")?"":getJsonString(json,"name");// 姓名
			phoneNo = json.isNull("phoneNo")?"":getJsonString(json,"phoneNo");// 电话号码
			email = json.isNull("email")?"":getJsonString(json,"email");// 邮箱
			headImgUrl = json.isNull("headImgUrl")?"":getJsonString(json,"headImgUrl");// 头像
			sex = json.isNull("sex")?"":getJsonString(json,"sex");// 性别
			job = json.isNull("job")?"":getJsonString(json,"job");// 职位
			address = json.isNull("address")?"":getJsonString(json,"address");// 地址
			province = json.isNull("province")?"":getJsonString(json,"province");// 省份
			hospital = json.isNull("hospital")?"":getJsonString(json,"hospital");// 医院id
			department = json.isNull("department")?"":getJsonString(json,"department");// 科室id
			departmentName = json.isNull("departmentName")?"":getJsonString(json,"departmentName");// 科室name
			title = json.isNull("title")?"":getJsonString(json,"title");// 职称id
			titleName = json.isNull("titleName")?"":getJsonString(json,"titleName");// 职称名称
			skilledFields = json.isNull("skilledFields")?"":getJsonString(json,"skilledFields");// 擅长领域
			academicTenure = json.isNull("academicTenure")?"":getJsonString(json,"academicTenure");// 学术任期
			brief = json.isNull("brief")?"":getJsonString(json,"brief");// 简介
			certImg = json.isNull("certImg")?"":getJsonString(json,"certImg");// 证书
			provinceName = json.isNull("provinceName")?"":getJsonString(json,"provinceName");// 省份名称
			// A missing or null role becomes 0, the first value in the role list above;
			// publicDiagnoseCount and serviceScore get the same 0 default below.
			role =  json.isNull("role")?0:getJsonInt(json,"role");
			isConcerned = json.isNull("isConcerned")?"":getJsonString(json,"isConcerned");
			publicDiagnoseCount =  json.isNull("publicDiagnoseCount")?0:getJsonInt(json,"publicDiagnoseCount");
			serviceScore =  json.isNull("serviceScore")?0:getJsonInt(json,"serviceScore");
			MLog.D("headImg\t "+headImgUrl);
		}
	}
	public String code="";
	public String text="";
	public List<Person> personItems = new ArrayList<UserListJson.Person>();
	@Override
	public void build(JSONObject json) throws Exception {
		// {"code":'111',"text":'返回信息',"count":100,"data":[{"id":''}]}
		code = getJsonString(json, "code");
		text = getJsonString(json, "text");
		// Checks both has and isNull, so a "data" key that is JSON null is skipped just like a
		// missing one.
		if(json.has("data")&&!json.isNull("data")){
			getJsonArray(json,"data",Person.class,personItems);
		}
	}
}
