/*
 * Parses a response holding a code, a text and an optional data array into catagoryItems, one
 * Catagory per array element. build reads the top-level fields and then, only when data is present
 * and not JSON null, passes the array name, Catagory.class and the target list to the inherited
 * getJsonArray. Each Catagory constructor reads its fields one by one. A field keeps its default
 * of empty string or 0 whenever its key is missing or holds JSON null.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MaterialListJson extends JsonData {
	private static final long serialVersionUID = 1L;

	public String code = "";
	public String text = "";

	/**
	 * Created empty, so readers never see null here; build only adds to this list, and only when
	 * data holds a value.
	 */
	public List<Catagory> catagoryItems = new ArrayList<Catagory>();

	public static class Catagory {

		public String id = "";
		public String title = "";
		public String imgId = "";

		public String keywords = "";
		public String info = "";
		public String srcFrom = "";
		public String imgUrl = "";
		public String catagoryName = "";

		public String catagoryId = "";
		public String createTime = "";
		public String createTimeStr = "";

		public String isPurchased = "";
		public String createAccount = "";

		/**
		 * The constructor sets each of these to 0 when its key is missing or null, so after
		 * parsing that case reads the same as an explicit 0 from the server.
		 */
		public Integer discussCnt = 0;
		public Integer score = 0;
		public Integer point = 0;
		public Integer credit = 0;

		/**
		 * Each isNull test is true both for an absent key and for a JSON null value. Such a field
		 * then keeps the empty string or 0 instead of going through getJsonString or getJsonInt.
		 */
		public Catagory(JSONObject json) throws JSONException {

			// Logs the raw element before any read, so if a read below throws JSONException, the
			// input that caused it is already in the debug log.
			MLog.D(json.toString());

			id = json.isNull("id") ? "" : getJsonString(json, "id");
			title = json.isNull("title") ? "" : getJsonString(json, "title");
			imgId = json.isNull("imgId") ? "" : getJsonString(json, "imgId");
			keywords = json.isNull("keywords") ? "" : getJsonString(json, "keywords");
			info = json.isNull("info") ? "" : getJsonString(json, "info");

			imgUrl = json.isNull("imgUrl") ? "" : getJsonString(json, "imgUrl");
			srcFrom = json.isNull("srcFrom") ? "" : getJsonString(json, "srcFrom");
			catagoryName = json.isNull("catagoryName") ? "" : getJsonString(json, "catagoryName");
			catagoryId = json.isNull("catagoryId") ? "" : getJsonString(json, "catagoryId");
			createTime = json.isNull("createTime") ? "" : getJsonString(json, "createTime");
			createTimeStr = json.isNull("createTimeStr") ? "" : getJsonString(json, "createTimeStr");
			isPurchased = json.isNull("isPurchased") ? "" : getJsonString(json, "isPurchased");
			createAccount = json.isNull("createAccount") ? "" : getJsonString(json, "createAccount");

			discussCnt = json.isNull("discussCnt") ? 0 : getJsonInt(json, "discussCnt");
			score = json.isNull("score") ? 0 : getJsonInt(json, "score");
			point = json.isNull("point") ? 0 : getJsonInt(json, "point");
			credit = json.isNull("credit") ? 0 : getJsonInt(json, "credit");

			MLog.D("info\t " + info);
		}
	}

	@Override
	public void build(JSONObject json) throws Exception {
		MLog.D("MaterialListJson " + json.toString());

		code = getJsonString(json, "code");
		text = getJsonString(json, "text");
		// The has and isNull pair skips both a missing key and "data": null, leaving catagoryItems
		// empty in either case.
		if (json.has("data") && !json.isNull("data")) {
			this.getJsonArray(json, "data", Catagory.class, this.catagoryItems);
		}

	}

}
