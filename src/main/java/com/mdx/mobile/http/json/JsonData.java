package com.mdx.mobile.http.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.List;

/**
 * A reply read from JSON: build() takes the fields it needs, with the helpers below giving "",
 * 0 or false for a missing or null key.
 */
public abstract class JsonData implements Serializable {

    public abstract void build(JSONObject json) throws Exception;

    public static String getJsonString(JSONObject json, String key) {
        return json.isNull(key) ? "" : json.optString(key, "");
    }

    public static int getJsonInt(JSONObject json, String key) {
        return json.isNull(key) ? 0 : json.optInt(key, 0);
    }

    public static boolean getJsonBoolean(JSONObject json, String key) {
        return json.optBoolean(key, false);
    }

    /**
     * Adds to list one item of the given class for each object in the array under key; the class
     * is made from its constructor that takes a JSONObject.
     */
    @SuppressWarnings("unchecked")
    public static <T> void getJsonArray(JSONObject json, String key, Class<T> type, List<? super T> list) throws Exception {
        JSONArray array = json.optJSONArray(key);
        if (array == null) return;
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            c.setAccessible(true);
            if (p.length == 1 && p[0] == JSONObject.class) {
                for (int i = 0; i < array.length(); i++) list.add((T) c.newInstance(array.getJSONObject(i)));
                return;
            }
        }
        throw new NoSuchMethodException(type.getName() + "(JSONObject)");
    }
}
