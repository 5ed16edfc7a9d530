package com.common.base.rest;

/**
 * Another name for BaseApiProvider.
 */
public class BaseApiManager<T> extends BaseApiProvider<T> {
}
