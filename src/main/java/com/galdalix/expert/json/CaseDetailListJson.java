/*
 * Parses a code/message envelope whose data array lists cases. When data is present and not JSON
 * null, build fills lists with CaseDetailInfo entries through the base-class getJsonArray helper.
 * Besides the parsed fields, CaseDetailInfo carries a mode and an editflag that the JSON
 * constructor never sets.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseDetailListJson extends JsonData {

	private static final long serialVersionUID = 1L;
	
	public static class CaseDetailInfo  implements Serializable {
		
		/**
		 * mode should hold one of these constants; its int default is 0, which matches none of
		 * them until assigned.
		 */
		public static final int MODE_SUBMIT = 1; // 提交模式
		public static final int MODE_REFERRAL = 2; // 转诊模式
		public static final int MODE_SOLVE = 3; // 查看模式
		public int mode;

		/**
		 * Starts true for both constructors; only setEditflag changes it.
		 */
		public boolean editflag = true; // 可以编辑
		/**
		 * The no-arg constructor builds an entry by hand, leaving status and isClassic null.
		 */
		public CaseDetailInfo() {}

		/**
		 * Field initializers declared below still run before this body, so these assignments are
		 * not overwritten by the empty-string defaults.
		 */
		public CaseDetailInfo(JSONObject json) throws JSONException {
			id = JsonData.getJsonString(json, "id");
			// A JSON null status becomes 0 without being read; isClassic follows the same rule. If
			// the key is missing altogether, isNull returns true too, so it also becomes 0.
			status = json.isNull("status") ? 0 : JsonData.getJsonInt(json, "status");
			isClassic = json.isNull("isClassic") ? 0 : JsonData.getJsonInt(json, "isClassic");
			patientId = JsonData.getJsonString(json, "patientId");
			doctorId = JsonData.getJsonString(json, "doctorId");
			timeOrder = JsonData.getJsonString(json, "timeOrder");
			descript = JsonData.getJsonString(json, "descript");
			// Only these eight fields come from JSON; patientInfo, hospital and the remaining
			// string fields keep their empty-string defaults.
			createTime = JsonData.getJsonString(json, "createTime");
		}
		public boolean isEditflag() {
			return editflag;
		}
		public void setEditflag(boolean editflag) {
			this.editflag = editflag;
		}

		public String id = "";
		public String patientId = "";
		public String doctorId = "";
		public String descript = "";
		public String timeOrder = "";
		public String createTime = "";
		public String patientInfo = "";
		/**
		 * Boxed Integer: null after the no-arg constructor, a number after the JSON one, so
		 * unboxing an unset value throws NullPointerException.
		 */
		public Integer status;
		public Integer isClassic;
		public String hospital = "";
		public String caseType = "";
		public String caseDescribe = "";
		public String idea = "";
		public String firstCaseType = "";//一级病例类型
		public String question = ""; //一级联想问题
		public String doubttype = ""; //二级联想类型
		public String doubtCaseType = ""; //二级病例类型
		public String ideaSuggest = ""; //意见建议
		public String dealCaseSuggest = ""; //诊治建议
		public String type = "";
		public String diseaseType = "";
		public String cureSuggest = "";
		public String pointsmedical = "";
		public String imgs = "";
	}

	@Override
	public void build(JSONObject json) throws Exception {
		code = getJsonString(json, "code");
		message = getJsonString(json, "message");
		if (json.has("data") && !json.isNull("data")) {
			getJsonArray(json, "data", CaseDetailInfo.class, lists);
		}
	}

	public String code = "";
	public String message = "";
	/**
	 * Created eagerly, so it is empty rather than null when data is absent.
	 */
	public List<CaseDetailInfo> lists = new ArrayList<CaseDetailInfo>();

}
