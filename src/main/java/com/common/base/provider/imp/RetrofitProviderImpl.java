/*
 * Builds the app's HTTP stack: init creates one base OkHttpClient with the request-parameter,
 * header, response-error and Sentry interceptors, and later calls build on it. createClient and
 * createClientWithTimeouts copy that base client through newBuilder, then add a debug-only logging
 * interceptor and any given interceptors, so init must run before them. createService wraps a
 * given client in a new Retrofit with a Gson converter and an RxJava 3 adapter, and falls back to
 * getBaseUrl when no base URL is given.
 */
package com.common.base.provider.imp;

import android.content.Context;
import android.text.TextUtils;

import provider.ApiProvider;

import com.common.base.init.AppConfigStore;
import com.common.base.rest.BaseUrlManager;
import com.common.base.rest.HeaderInterceptor;
import com.common.base.rest.RequestParamsInterceptor;
import com.common.base.rest.ResponseErrorInterceptor;
import com.galbetra.android.lib.http.HttpClientFactory;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.sentry.okhttp.SentryOkHttpInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.galdalix.expert.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 1.初始化retrofit和okhttpclient一些属性
 * 2.提供初始化服务的方法
 */
public class RetrofitProviderImpl implements ApiProvider {
    /**
     * Null until init runs; derived clients share its connection pool and dispatcher, because
     * OkHttp's newBuilder keeps them.
     */
    private OkHttpClient client;

    @Override
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * 创建并初始化服务
     *
     * @param client 网络请求client
     * @param type   服务接口类型
     */
    @Override
    public <T> T createService(Class<T> type, OkHttpClient client, String baseUrl) {
        //创建通用Gson序列化
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy/MM/dd HH:mm:ss")
                .setExclusionStrategies(new ExclusionStrategy() {
                    // Both checks return false, so the strategy adds no exclusions beyond Gson's
                    // defaults.
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return false;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();

        // A null or empty baseUrl falls back to the active environment's address.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = getBaseUrl();
        }

        // A new Gson and a new Retrofit are built on every call. Retrofit rejects a base URL whose
        // path does not end in "/", and the adapter subscribes each call on Schedulers.io().
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        return retrofit.create(type);
    }

    @Override
    public <T> T createDefaultService(Class<T> type, OkHttpClient client) {
        return createService(type, client, getBaseUrl());
    }

    @Override
    public OkHttpClient createClientWithTimeouts(int connectTimeout
            , int readTimeout, int writeTimeout, HttpLoggingInterceptor.Level loggingLevel, Interceptor... interceptors) {
        //添加日志拦截器及传入的拦截器
        OkHttpClient.Builder builder = client.newBuilder();
        // The base client's interceptors stay first, then logging, then the given ones, so the log
        // shows headers added by the base chain but not changes made by the interceptors passed
        // in.
        addLoggingInterceptor(builder, loggingLevel);
        // All three timeouts are in seconds; OkHttp treats 0 as no timeout.
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        return builder.build();
    }

    @Override
    public OkHttpClient createClient(HttpLoggingInterceptor.Level loggingLevel, Interceptor... interceptors) {
        //添加日志拦截器及传入的拦截器
        OkHttpClient.Builder builder = client.newBuilder();
        addLoggingInterceptor(builder, loggingLevel);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        return builder.build();
    }

    private void addLoggingInterceptor(OkHttpClient.Builder builder, HttpLoggingInterceptor.Level loggingLevel) {
        // In release builds nothing is added and loggingLevel is ignored.
        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(loggingLevel);
            builder.addInterceptor(logging);
        }
    }


    public String getBaseUrl() {
        // The two strings are joined as they are, with no slash added between host and prefix.
        return BaseUrlManager.getUrlStrategy().getHost() + AppConfigStore.getInstance().getApiPathPrefix();
    }

    @Override
    public void init(Context context) {
        // HeaderInterceptor gets the device id read now, but it reads the current id again on
        // every request.
        client = HttpClientFactory.buildClient(
                new RequestParamsInterceptor(),
                new HeaderInterceptor(AppConfigStore.getInstance().getDeviceId()),
                new ResponseErrorInterceptor(),
                new SentryOkHttpInterceptor()
        );
    }
}
