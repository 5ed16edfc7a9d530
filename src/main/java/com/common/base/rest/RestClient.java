package com.common.base.rest;

/**
 * Another name for ApiClient.
 */
public class RestClient extends ApiClient {

    /**
     * Marks a view model that supplies its own service through getApi.
     */
    public interface Provider {
    }
}
