/*
 * Lazily creates one StatisticsApi service and caches it, built the same way as in
 * AnalyseServiceManager: a client with full body logging and a RequestHeaderInterceptor built from
 * the string passed in.
 */
package com.common.base.util.analyse;

import com.common.base.rest.RequestHeaderInterceptor;
import com.galbetra.android.lib.provider.ServiceProvider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class StatisticsServiceManager {
    private static StatisticsServiceManager instance;
    private StatisticsApi service;

    private StatisticsServiceManager( String baseUrl) {
        // 创建客户端并添加日志与请求头拦截器
        OkHttpClient client = ServiceProvider.getInstance()
                .getProvider(provider.ApiProvider.class)
                .createClient(HttpLoggingInterceptor.Level.BODY, new RequestHeaderInterceptor(baseUrl));

        // 创建服务实例
        service = ServiceProvider.getInstance()
                .getProvider(provider.ApiProvider.class)
                .createDefaultService(StatisticsApi.class, client);
    }

    public static StatisticsServiceManager getInstance(String baseUrl) {
        // The argument is used only on the first call; later calls get the cached instance
        // unchanged.
        if (instance == null) {
            instance = new StatisticsServiceManager(baseUrl);
        }
        return instance;
    }

    public StatisticsApi getService() {
        return service;
    }
}
