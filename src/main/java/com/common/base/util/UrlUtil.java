package com.common.base.util;

/**
 * Another name for UrlUtils.
 */
public class UrlUtil extends UrlUtils {
}
