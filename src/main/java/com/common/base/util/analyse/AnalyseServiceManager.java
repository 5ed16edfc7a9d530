/*
 * Lazily creates one AnalyseApi service and caches it. The service sits on an HTTP client that
 * logs full bodies and adds headers through a RequestHeaderInterceptor built from the string
 * passed in.
 */
package com.common.base.util.analyse;

import com.common.base.rest.RequestHeaderInterceptor;
import com.galbetra.android.lib.provider.ServiceProvider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class AnalyseServiceManager {
    private static AnalyseServiceManager instance;
    private AnalyseApi service;

    private AnalyseServiceManager( String baseUrl) {
        // 创建客户端并添加日志与请求头拦截器
        OkHttpClient client = ServiceProvider.getInstance()
                .getProvider(provider.ApiProvider.class)
                .createClient(HttpLoggingInterceptor.Level.BODY, new RequestHeaderInterceptor(baseUrl));

        // 创建服务实例
        service = ServiceProvider.getInstance()
                .getProvider(provider.ApiProvider.class)
                .createDefaultService(AnalyseApi.class, client);
    }

    public static AnalyseServiceManager getInstance(String baseUrl) {
        // Only the argument of the first call is used; later calls get the cached instance
        // whatever they pass.
        if (instance == null) {
            instance = new AnalyseServiceManager( baseUrl);
        }
        return instance;
    }

    public AnalyseApi getService() {
        return service;
    }
}
