package com.common.base.rest;

import androidx.annotation.NonNull;

import com.common.base.util.SignKeyUtil;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Watches the response envelope for a rejected signature (125000418) and then fetches the current
 * sign keys, so the following requests are signed with them. The response itself goes on
 * unchanged; ExceptionHandle reports the error.
 */
public class ResponseErrorInterceptor implements Interceptor {
    private static final String SIGN_KEY_INVALID = "125000418";

    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String body = response.peekBody(64 * 1024).string();
        if (body.contains(SIGN_KEY_INVALID)) {
            try {
                if (SIGN_KEY_INVALID.equals(new JSONObject(body).optString("code"))) {
                    SignKeyUtil.downloadSignKeys();
                }
            } catch (Exception ignored) {
                // Not a JSON envelope.
            }
        }
        return response;
    }
}
