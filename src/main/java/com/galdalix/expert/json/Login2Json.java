/*
 * Parses a reply whose data is an array. build fills a list of Data, and each Data holds a list of
 * Userinfo records. build itself has no try, so a data value that is null, not an array, or
 * holding non-objects throws out of build to the caller. Data catches its own failures, and
 * Userinfo logs the raw record and the parsed name through MLog.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：个人信息
 *
 */
public class Login2Json extends JsonData {

    private static final long serialVersionUID = 1L;

    /**
     * error.code : 错误代码 error.message : 错误信息
     */
    public String code = "";
    public String message = "";
    public List<Data> data;

    @Override
    public void build(JSONObject jo) throws Exception {
        code = getJsonString(jo, "code");
        message = getJsonString(jo, "message");
        // Created before the check, so data is an empty list when the key is missing.
        data = new ArrayList<Data>();
        if (jo.has("data")) {
            // getJSONArray throws if the value is null or not an array, and a non-object element
            // throws on the cast below; either way the exception leaves build with code and
            // message already set and data holding only the entries added before it.
            JSONArray jo_resources = jo.getJSONArray("data");
            for (int i = 0; i < jo_resources.length(); i++) {
                JSONObject jo_resource = (JSONObject) jo_resources.get(i);
                Data data_test = new Data(jo_resource);
                data.add(data_test);
            }
        }
    }

    public static class Data {
        public List<Userinfo> userinfo;

        public Data(JSONObject jo_data) throws JSONException {
            try {
                // Empty when userinfo is absent; the catch below keeps any users added before a
                // failure.
                userinfo = new ArrayList<Userinfo>();
                if (jo_data.has("userinfo")) {
                    JSONArray jo_resources = jo_data.getJSONArray("userinfo");
                    for (int i = 0; i < jo_resources.length(); i++) {
                        JSONObject jo = (JSONObject) jo_resources.get(i);
                        Userinfo data = new Userinfo(jo);
                        userinfo.add(data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Userinfo {

        public String id = "";
        public String account = "";
        public String name = "";
        public String email = "";
        public String phoneNo = "";
        public String headImg = "";
        public String headImgUrl = "";
        /**
         * The Integer fields are boxed, but the constructor assigns each one, 0 when missing or
         * null, so a successful parse leaves none of them null.
         */
        public Integer sex = 0;
        /**
         * idCardNo is read with getJsonInt here, unlike LoginJson, which reads it as a string.
         */
        public Integer idCardNo = 0;
        public String birthday = "";
        public String shippingAddress = "";
        public String verify = "";
        public String nativePlace = "";
        public String job = "";
        public String address = "";
        public Integer role = 0;

        public Integer point = 0;

        public int isCompleted = 0;
        public Integer credit = 0;

        public Userinfo(JSONObject jo) throws JSONException {
            // Logs the whole record before any field is read.
            MLog.D(jo.toString());
            id = getJsonString(jo, "id");
            headImg = getJsonString(jo, "headImg");
            headImgUrl = getJsonString(jo, "headImgUrl");
            account = getJsonString(jo, "account");
            name = getJsonString(jo, "name");
            email = getJsonString(jo, "email");
            phoneNo = getJsonString(jo, "phoneNo");
            birthday = getJsonString(jo, "birthday");
            shippingAddress = getJsonString(jo, "shippingAddress");
            verify = getJsonString(jo, "verify");
            nativePlace = getJsonString(jo, "nativePlace");
            job = getJsonString(jo, "job");
            address = getJsonString(jo, "address");
            // Each numeric key becomes 0 when missing or JSON null.
            role = jo.isNull("role") ? 0 : getJsonInt(jo, "role");
            idCardNo = jo.isNull("idCardNo") ? 0 : getJsonInt(jo, "idCardNo");
            point = jo.isNull("point") ? 0 : getJsonInt(jo, "point");
            credit = jo.isNull("credit") ? 0 : getJsonInt(jo, "credit");
            isCompleted = jo.isNull("isCompleted") ? 0 : getJsonInt(jo, "isCompleted");
            sex = jo.isNull("sex") ? 0 : getJsonInt(jo, "sex");
            MLog.D("name\t " + name);
        }

    }
}
