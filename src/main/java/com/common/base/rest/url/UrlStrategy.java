package com.common.base.rest.url;

/**
 * One server environment: the host the API paths are appended to, and the environment's name.
 */
public interface UrlStrategy {

    /**
     * The host root, ending in "/".
     */
    String getHost();

    String getEnvName();

    /**
     * Paths such as "doabf/..." are appended to it directly, so it ends in "/" too.
     */
    default String getBaseUrl() {
        return getHost();
    }
}
