/*
 * Contract for the network layer: it builds OkHttpClients with a logging level, extra interceptors
 * and optional timeouts, and turns a client into a Retrofit service for either a given base URL or
 * a default one.
 */
package provider;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络服务提供者：共享的 OkHttpClient 与 Retrofit 服务的创建，由 ServiceProvider 按此类型注册和取得
 */
public interface ApiProvider {

    void init(Context context);

    OkHttpClient getClient();

    <T> T createService(Class<T> type, OkHttpClient client, String baseUrl);

    <T> T createDefaultService(Class<T> type, OkHttpClient client);

    OkHttpClient createClientWithTimeouts(int connectTimeout, int readTimeout, int writeTimeout, HttpLoggingInterceptor.Level loggingLevel, Interceptor... interceptors);

    OkHttpClient createClient(HttpLoggingInterceptor.Level loggingLevel, Interceptor... interceptors);
}
