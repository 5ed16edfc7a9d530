package com.common.base.rest.url;

import com.common.base.init.AppConfigStore;
import com.common.base.rest.BaseUrlManager;

/**
 * The address saved with AppConfigStore.saveIp (debug builds), so any server, this machine's
 * included, can be used.
 */
public class DevUrlStrategy implements UrlStrategy {

    @Override
    public String getHost() {
        String ip = AppConfigStore.getInstance().getIp();
        return ip.endsWith("/") ? ip : ip + "/";
    }

    @Override
    public String getEnvName() {
        return BaseUrlManager.getEnvName();
    }
}
