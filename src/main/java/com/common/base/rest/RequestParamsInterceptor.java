package com.common.base.rest;

import androidx.annotation.NonNull;

import com.common.base.init.AppConfigStore;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the parameter every request carries: the distribution channel's code. It runs before
 * HeaderInterceptor, so the signature covers it.
 */
public class RequestParamsInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("channel", AppConfigStore.getInstance().getChannelCode())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
