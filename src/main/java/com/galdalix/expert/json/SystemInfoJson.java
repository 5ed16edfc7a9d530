/*
 * Parses the system dictionary response. build copies code and, when data is present and not JSON
 * null, reads up to five arrays from that object: area, title, inquiry mode, department and
 * academic tenure lists. Each array is handed, with its item class and target list, to the base
 * class helper. All five item types share the same code, type, name and status fields.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfoJson extends JsonData {

	private static final long serialVersionUID = 1L;
	public String code = "";
	public String text = "";
	/**
	 * All five lists start empty, so any list whose key is missing stays empty rather than null.
	 */
	public List<AreaItem> areaItems = new ArrayList<AreaItem>();
	public List<TitleItem> titleItems = new ArrayList<TitleItem>();
	public List<DepartmentItem> departmentItems = new ArrayList<DepartmentItem>();
	public List<InquiryModeItem> inquiryModeItems = new ArrayList<InquiryModeItem>();
	public List<AcademicTenureItem> academicTenureItems = new ArrayList<AcademicTenureItem>();

	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		if (json.has("data") && !json.isNull("data")) {
			// 地区
			JSONObject json2 = json.getJSONObject("data");
			// Each list key is checked only with has, so a key that is present but JSON null is
			// still passed to the helper.
			if (json2.has("areaList")) {
				MLog.D("areaList: ");
				getJsonArray(json2, "areaList", AreaItem.class, areaItems);
			}
			// 职称
			if (json2.has("titleList")) {
				MLog.D("titleItems: ");
				getJsonArray(json2, "titleList", TitleItem.class, titleItems);
			}
			// 问诊方式
			if (json2.has("inquiryModeList")) {
				MLog.D("inquiryModeItems: ");
				getJsonArray(json2, "inquiryModeList", InquiryModeItem.class,
						inquiryModeItems);
			}
			// 问诊科室
			if (json2.has("departmentList")) {
				MLog.D("academicTenureItems: ");
				getJsonArray(json2, "departmentList", DepartmentItem.class,
						departmentItems);
			}
			// 学术任职
			if (json2.has("academicTenureList")) {
				MLog.D("academicTenureList: ");
				getJsonArray(json2, "academicTenureList",
						AcademicTenureItem.class, academicTenureItems);
			}
		}
	}

	/**
	 * AreaItem and DepartmentItem also have a no-argument constructor, which gives empty code,
	 * type and name and status 0.
	 */
	public static class AreaItem {
		public String code = "";
		public String type = "";
		public String name = "";
		public int status;

		public AreaItem() {

		}

		public AreaItem(JSONObject json) throws JSONException {
			// getJsonString and getJsonInt are called unqualified from a static nested class that
			// does not extend JsonData, so they are static members reached through the enclosing
			// class.
			code = getJsonString(json, "code");
			name = getJsonString(json, "name");
			type = getJsonString(json, "type");
			// status is read without an isNull guard, unlike most int fields in these parsers, so
			// its value for an absent or null key depends entirely on getJsonInt.
			status = getJsonInt(json, "status");
		}
	}

	public static class TitleItem {
		public String code = "";
		public String type = "";
		public String name = "";
		public int status;

		public TitleItem(JSONObject json) throws JSONException {
			code = getJsonString(json, "code");
			name = getJsonString(json, "name");
			type = getJsonString(json, "type");
			status = getJsonInt(json, "status");
		}
	}

	public static class InquiryModeItem {
		public String code = "";
		public String name = "";
		public String type = "";
		public int status;

		public InquiryModeItem(JSONObject json) throws JSONException {
			code = getJsonString(json, "code");
			name = getJsonString(json, "name");
			type = getJsonString(json, "type");
			status = getJsonInt(json, "status");
		}
	}

	public static class DepartmentItem {
		public String code = "";
		public String type = "";
		public String name = "";
		public int status;

		public DepartmentItem() {

		}

		public DepartmentItem(JSONObject json) throws JSONException {
			code = getJsonString(json, "code");
			name = getJsonString(json, "name");
			type = getJsonString(json, "type");
			status = getJsonInt(json, "status");
		}
	}

	public static class AcademicTenureItem {
		public String code = "";
		public String type = "";
		public String name = "";
		public int status;

		public AcademicTenureItem(JSONObject json) throws JSONException {
			code = getJsonString(json, "code");
			name = getJsonString(json, "name");
			type = getJsonString(json, "type");
			status = getJsonInt(json, "status");
		}
	}
}
