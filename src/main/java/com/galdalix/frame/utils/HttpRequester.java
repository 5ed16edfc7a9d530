package com.galdalix.frame.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The frame's synchronous JSON calls, for use off the main thread: each returns the body the
 * server answered, or null when it could not be reached. GET parameters go in the query.
 */
public class HttpRequester {
    private final com.galdalix.expert.utils.HttpRequester requester = new com.galdalix.expert.utils.HttpRequester();

    public String getRequest(String url, Map<String, ?> params) {
        StringBuilder full = new StringBuilder(url);
        if (params != null) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                full.append(full.indexOf("?") < 0 ? '?' : '&');
                try {
                    full.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return requester.getRequest(full.toString(), null).getResult();
    }

    public String postRequest(String url, String json) {
        try {
            return requester.postRequest(url, json).getResult();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String putRequest(String url, String json) {
        return requester.putRequest(url, json).getResult();
    }
}
