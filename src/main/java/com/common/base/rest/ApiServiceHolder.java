package com.common.base.rest;

/**
 * Another name for BaseApiProvider.
 */
public class ApiServiceHolder<T> extends BaseApiProvider<T> {
}
