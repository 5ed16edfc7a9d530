package com.common.base.rest;

/**
 * Another name for ApiClient.
 */
public class BaseRetrofitClient extends ApiClient {
}
