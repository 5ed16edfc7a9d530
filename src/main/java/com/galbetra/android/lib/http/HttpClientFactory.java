package com.galbetra.android.lib.http;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the app's OkHttpClient with the given interceptors, in their order.
 */
public class HttpClientFactory {

    public static OkHttpClient buildClient(Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }
}
