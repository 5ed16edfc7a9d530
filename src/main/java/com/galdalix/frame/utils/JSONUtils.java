package com.galdalix.frame.utils;

import com.alibaba.fastjson.JSON;

/** JSON text to objects and back, with fastjson. */
public class JSONUtils {

    public static <T> T deserialize(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }

    public static String ObjectToJsonStr(Object object) {
        return JSON.toJSONString(object);
    }
}
