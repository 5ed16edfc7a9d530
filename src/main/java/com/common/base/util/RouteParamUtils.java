package com.common.base.util;

import java.util.HashMap;

/**
 * Parameters carried in a page address's path, as "key=value" segments or ";key=value" parts of
 * a segment: "/content/detail;resourceType=VIDEO;resourceCode=12" gives both keys.
 */
public class RouteParamUtils {

    public static HashMap<String, String> parsePathParams(String path) {
        HashMap<String, String> params = new HashMap<>();
        if (path == null) {
            return params;
        }
        for (String segment : path.split("/")) {
            for (String part : segment.split(";")) {
                int equals = part.indexOf('=');
                if (equals > 0) {
                    params.put(part.substring(0, equals), part.substring(equals + 1));
                }
            }
        }
        return params;
    }
}
