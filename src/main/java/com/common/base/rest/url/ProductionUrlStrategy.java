package com.common.base.rest.url;

/**
 * The production server; the system property "expert.server" points the app at another one (this
 * machine's, for the start command and the tests).
 */
public class ProductionUrlStrategy implements UrlStrategy {

    @Override
    public String getHost() {
        return System.getProperty("expert.server", "https://m.medplatform.example/");
    }

    @Override
    public String getEnvName() {
        return "production";
    }
}
