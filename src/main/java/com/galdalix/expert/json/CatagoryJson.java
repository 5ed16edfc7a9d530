/*
 * Parses a two-level category tree. build reads code and text and fills catagoryItems from the
 * data array via the inherited getJsonArray, and each Catagory fills its childItems from its own
 * child array the same way. Parent and child entries carry the same fields but differ in defaults:
 * a missing type or status is 0 on a Catagory and null on a Child. Errors while reading a child
 * array are printed and swallowed, so the parent entry is still produced.
 */
package com.galdalix.expert.json;

import com.mdx.mobile.http.json.JsonData;
import com.mdx.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CatagoryJson extends JsonData {

    private static final long serialVersionUID = 1L;

    public String code = "";
    public String text = "";
    public List<Catagory> catagoryItems = new ArrayList<CatagoryJson.Catagory>();

    @Override
    public void build(JSONObject object) throws Exception {
        code = getJsonString(object, "code");
        text = getJsonString(object, "text");
        // The isNull guard makes a JSON null data leave catagoryItems empty instead of being read
        // as an array.
        if (object.has("data") && !object.isNull("data")) {
            getJsonArray(object, "data", Catagory.class, catagoryItems);
        }
    }

    public static class Catagory {
        public Integer type = 0;
        public Integer status = 0;
        public String id = "";
        public String name = "";
        public String descript = "";
        public String imgId = "";;
        public String imgUrl = "";;
        public String createTime = "";
        public List<Child> childItems = new ArrayList<Catagory.Child>();

        public Catagory(JSONObject obj) throws JSONException {
            MLog.D(obj.toString());
            id = getJsonString(obj, "id");
            // For a Catagory, an absent or JSON null type or status yields 0, e.g. {"id":"3"}
            // gives type 0 and status 0.
            type = obj.isNull("type") ? 0 : getJsonInt(obj, "type");
            status = !obj.isNull("status") ? getJsonInt(obj, "status") : 0;
            name = getJsonString(obj, "name");
            imgId = getJsonString(obj, "imgId");
            imgUrl = getJsonString(obj, "imgUrl");
            descript = getJsonString(obj, "descript");
            createTime = getJsonString(obj, "createTime");
            MLog.D("name\t " + name);
            if (obj.has("child") && !obj.isNull("child")) {
                // Any exception from reading child, such as an element that cannot be built, is
                // printed and not rethrown. This Catagory is therefore still returned, with
                // whatever childItems holds at that point.
                try {
                    getJsonArray(obj, "child", Child.class, childItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        public static class Child {
            public Integer type ;
            public Integer status ;
            public String id = "";
            public String name = "";
            public String descript = "";
            public String imgId = "";;
            public String imgUrl = "";;
            public String createTime = "";

            public Child(JSONObject obj) throws JSONException {
                MLog.D(obj.toString());
                id = getJsonString(obj, "id");
                imgUrl = getJsonString(obj, "imgUrl");
                // Here an absent or JSON null type or status gives null, so {"id":"7"} yields a
                // Child whose type and status are both null, not 0 as on Catagory.
                type = obj.isNull("type") ? null : getJsonInt(obj, "type");
                status = !obj.isNull("status") ? getJsonInt(obj, "status") : null;
                name = getJsonString(obj, "name");
                imgId = getJsonString(obj, "imgId");
                descript = getJsonString(obj, "descript");
                createTime = getJsonString(obj, "createTime");
                MLog.D(" child name\t " + name);

            }

        }
    }
}
