package com.common.base.rest;

/**
 * Another name for ApiClient.
 */
public class ApiManager extends ApiClient {
}
