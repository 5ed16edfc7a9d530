package com.common.base.util;

/**
 * Another name for RequestHelper.
 */
public class RxUtil extends RequestUtil {
}
