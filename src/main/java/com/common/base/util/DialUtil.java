package com.common.base.util;

/**
 * Another name for UrlUtils (its dial).
 */
public class DialUtil extends UrlUtils {
}
