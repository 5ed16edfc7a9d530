/*
 * Chooses the server URL strategy from the build type and the configured address, and caches it.
 * Release builds always use production; debug builds compare AppConfigStore's address against a
 * few known hosts. getEnvName gives a label for the same address using its own checks.
 */
package com.common.base.rest;

import com.common.base.init.AppConfigStore;
import com.common.base.rest.url.DevUrlStrategy;
import com.common.base.rest.url.ProductionUrlStrategy;
import com.common.base.rest.url.UatUrlStrategy;
import com.common.base.rest.url.UrlStrategy;

import com.galdalix.expert.BuildConfig;

public class BaseUrlManager {

    /**
     * Debug -> 自定义服务器地址
     * Production -> 生产服务器
     * Uat -> uat服务器
     */
    public static final int ENV_CUSTOM = 1;
    public static final int ENV_PRODUCTION = 2;
    public static final int ENV_UAT = 3;
    // htyw环境
    public static final int ENV_HTYW = 4;
    /**
     * Built on the first getUrlStrategy call and never reset in this class, so a later address
     * change does not switch the strategy.
     */
    private static UrlStrategy urlStrategy;

    public static synchronized UrlStrategy getUrlStrategy() {
        if (urlStrategy == null) {
            // ENV_CUSTOM and ENV_HTYW both get DevUrlStrategy; any value outside the four
            // constants falls to production through default.
            switch (getEnvType()) {
                case ENV_CUSTOM:
                    urlStrategy = new DevUrlStrategy();
                    break;
                case ENV_PRODUCTION:
                default:
                    urlStrategy = new ProductionUrlStrategy();
                    break;
                case ENV_UAT:
                    urlStrategy = new UatUrlStrategy();
                    break;
                case ENV_HTYW:
                    urlStrategy = new DevUrlStrategy();
                    break;
            }
        }
        return urlStrategy;
    }

    public static int getEnvType() {
        int value;
        if (BuildConfig.DEBUG) {
            if (AppConfigStore.getInstance().getIp().equals("https://uat-m.medplatform.example/")) {
                value = ENV_UAT;
            } else if (AppConfigStore.getInstance().getIp().equals("https://htyw-m.medplatform.example/")) {
                value = ENV_HTYW;
            } else if (!AppConfigStore.getInstance().getIp().equals("https://m.medplatform.example/")) {
                value = ENV_CUSTOM;
            } else {
                value = ENV_PRODUCTION;
            }
        } else {
            value = ENV_PRODUCTION;
        }
        return value;
    }

    /**
     * Its checks differ from getEnvType's: a debug address that getEnvType calls custom is named
     * "dev" for one known host and "test" otherwise.
     */
    public static String getEnvName() {
        String value;
        if (BuildConfig.DEBUG) {
            if (AppConfigStore.getInstance().getIp().equals("https://uat-m.medplatform.example/")) {
                value = "uat";
            } else if (AppConfigStore.getInstance().getIp().equals("http://m-dev.devplatform.example/")) {
                value = "dev";
            } else if (AppConfigStore.getInstance().getIp().equals("https://m.medplatform.example/")) {
                value = "dev-release";
            } else if (AppConfigStore.getInstance().getIp().equals("https://htyw-m.medplatform.example/")) {
                value = "dev-htyw";
            } else {
                value = "test";
            }
        } else {
            value = "production";
        }
        return value;
    }
}
