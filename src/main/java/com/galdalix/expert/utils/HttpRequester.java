/*
 * Sends JSON requests with HttpURLConnection and returns the status code and body text together in
 * a Response. Each public method picks the HTTP method and body and passes them to request.
 * request adds the token header when F.token is set, writes the body, reads the answer and
 * disconnects.
 */
package com.galdalix.expert.utils;

import com.galdalix.expert.F;
import com.mdx.mobile.Frame;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * JSON calls to the server over HttpURLConnection, sent with the signed-in user's token. A call
 * that cannot reach the server answers code -1 and no result.
 */
public class HttpRequester {

    public static class Response {
        private final int code;
        private final String result;

        public Response(int code, String result) {
            this.code = code;
            this.result = result;
        }

        public int getCode() {
            return code;
        }

        public String getResult() {
            return result;
        }
    }

    public Response getRequest(String url, String json) {
        return request("GET", url, null);
    }

    public Response postRequest(String url, String json) throws UnsupportedEncodingException {
        return request("POST", url, json.getBytes("UTF-8"));
    }

    public Response putRequest(String url, String json) {
        // A null json still sends a request, with an empty body.
        return request("PUT", url, json == null ? new byte[0] : json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Response request(String method, String url, byte[] body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(Frame.url(url)).openConnection();
            conn.setRequestMethod(method);
            // Connecting and reading each time out after 15 seconds, which ends in the IOException
            // branch.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("Accept", "application/json");
            if (!StringUtil.isEmpty(F.token)) conn.setRequestProperty("x-user-token", F.token);
            // Only a non-null body turns on output and the JSON content type; GET passes null.
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            // A status of 400 or above is read from the error stream, which may be null and then
            // leaves the result null.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            return new Response(code, in == null ? null : read(in));
        } catch (IOException e) {
            // Any I/O failure, including a timeout, becomes code -1 with a null result.
            return new Response(-1, null);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        // The stream is closed here. All bytes are collected before decoding as UTF-8, so a
        // character split across two reads stays intact.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }
}
