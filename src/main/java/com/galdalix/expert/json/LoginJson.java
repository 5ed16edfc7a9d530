/*
 * Parses a login reply that holds one user profile. build stores code and message and, when data
 * is a non-null object, builds Data from it. Data reads every key inside one try, so a failure
 * stops the remaining reads, leaves those fields at their defaults and is only printed. After the
 * try it always logs isCompleted, which is 0 unless the reply set it.
 */
package com.galdalix.expert.json;

import android.util.Log;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：个人信息
 *
 */
public class LoginJson extends JsonData {

    private static final long serialVersionUID = 1L;

    /**
     * error.code : 错误代码 error.message : 错误信息
     */

    public String code = "";
    public String message = "";
    public Data data;

    @Override
    public void build(JSONObject jo) throws Exception {
        code = getJsonString(jo, "code");
        message = getJsonString(jo, "message");
        // Without a non-null data object, this.data stays null.
        if (jo.has("data") && !jo.isNull("data")) {
            JSONObject jb = jo.getJSONObject("data");
            data = new Data(jb);
        }
    }

    public static class Data {

        /**
         * liaisons and point have no initial value and are null only if parsing stops before they
         * are read; token is never read here, so it stays null.
         */
        public String liaisons;
        public String idcardImg = "";
        public String preference = "";
        public String certImg = "";
        public String hospital = "";
        public String skilledFields = "";
        public String brief = "";
        public String department = "";

        public int isCompleted = 0;
        public String id = "";
        public String account = "";
        public String name = "";
        public String email = "";
        public String phoneNo = "";
        public String headImg = "";
        public String headImgUrl = "";
        public Integer sex = 0;
        public String idCardNo = "";
        public String birthday = "";
        public String shippingAddress = "";
        public String verify = "";
        public String nativePlace = "";
        public String job = "";
        public String address = "";
        public Integer role = 0;
        public Integer credit = 0;
        /**
         * point is read as a string here, whereas Login2Json reads it as an int.
         */
        public String point;
        public String myArea = "";
        public String section = "";

        public String college = "";
        public String jobTitle = "";


        public String society = "";


        /**
         * Starts at 0 and stays 0 when isIdentify is missing or null.
         */
        public Integer isIdentify = 0;
        public String token;


        public Data(JSONObject jo) throws JSONException {
            try {
                // Logs the raw object before any field is read.
                MLog.D("" + jo.toString());
                liaisons = getJsonString(jo, "liaisons");
                idcardImg = getJsonString(jo, "idcardImg");
                preference = getJsonString(jo, "preference");
                certImg = getJsonString(jo, "certImg");
                hospital = getJsonString(jo, "hospital");
                skilledFields = getJsonString(jo, "skilledFields");
                brief = getJsonString(jo, "brief");
                department = getJsonString(jo, "department");
                section = getJsonString(jo, "section");
                college = getJsonString(jo, "college");
                jobTitle = getJsonString(jo, "jobTitle");
                society = getJsonString(jo, "society");
                // Numeric keys use isNull so that a missing or null value gives 0.
                isIdentify = jo.isNull("isIdentify") ? 0 : getJsonInt(jo, "isIdentify");


                myArea = getJsonString(jo, "myArea");
                idCardNo = getJsonString(jo, "idCardNo");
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
                role = jo.isNull("role") ? 0 : getJsonInt(jo, "role");
                point = getJsonString(jo, "point");
                credit = jo.isNull("credit") ? 0 : getJsonInt(jo, "credit");
                isCompleted = jo.isNull("isCompleted") ? 0 : getJsonInt(jo, "isCompleted");
                sex = jo.isNull("sex") ? 0 : getJsonInt(jo, "sex");
            } catch (Exception e) {
                e.printStackTrace();

            }
            // Runs outside the try, so it logs even when parsing failed, printing 0 if isCompleted
            // was never reached.
            Log.d("login isCompleted", isCompleted + "");
        }

    }

}
