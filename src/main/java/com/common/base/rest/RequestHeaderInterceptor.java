/*
 * OkHttp interceptor that rebuilds each outgoing request with a JSON content type header and an
 * Android device header, plus the appKey header when a key was given, then sends it on down the
 * chain.
 */
package com.common.base.rest;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Header for the analytics services: the key that identifies this device's event stream.
 */
public class RequestHeaderInterceptor implements Interceptor {
    private final String appKey;

    public RequestHeaderInterceptor(String appKey) {
        this.appKey = appKey;
    }

    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // header() replaces any value already set under that name rather than adding another, so a
        // request's own Content-Type is overwritten.
        Request.Builder builder = chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .header("Device-OS", "Android");
        // With a null or empty key the header is left off entirely instead of being sent blank.
        if (!TextUtils.isEmpty(appKey)) {
            builder.header("appKey", appKey);
        }
        return chain.proceed(builder.build());
    }
}
