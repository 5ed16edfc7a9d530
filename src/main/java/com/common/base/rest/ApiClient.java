package com.common.base.rest;

/**
 * The app's shared ApiService. The other names callers use for it (getApi, getService,
 * getApiService, instance().service()) all return the same service.
 */
public class ApiClient extends BaseApiProvider<ApiService> {
    private static ApiClient instance;

    protected ApiClient() {
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static ApiClient instance() {
        return getInstance();
    }

    public static ApiClient getClient() {
        return getInstance();
    }

    public static ApiClient getRetrofit() {
        return getInstance();
    }

    public ApiService getApiService() {
        return getService();
    }

    public ApiService service() {
        return getService();
    }

    /**
     * The current host, ending in "/", for URLs that callers build from a full path.
     */
    public static String getBaseUrl() {
        return BaseUrlManager.getUrlStrategy().getBaseUrl();
    }
}
