package com.common.base.rest.url;

public class ProductionUrlStrategy implements UrlStrategy {

    @Override
    public String getHost() {
        return "https://m.medplatform.example/";
    }

    @Override
    public String getEnvName() {
        return "production";
    }
}
