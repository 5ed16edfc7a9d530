package com.common.base.util;

/**
 * Another name for RequestHelper.
 */
public class HttpRequestUtil extends RequestUtil {
}
