/*
 * Fixed UAT host, ending in a slash as UrlStrategy requires, with the environment name "uat".
 */
package com.common.base.rest.url;

public class UatUrlStrategy implements UrlStrategy {

    @Override
    public String getHost() {
        return "https://uat-m.medplatform.example/";
    }

    @Override
    public String getEnvName() {
        return "uat";
    }
}
