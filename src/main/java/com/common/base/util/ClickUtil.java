package com.common.base.util;

/**
 * Another name for FastClickUtil.
 */
public class ClickUtil extends FastClickUtil {
}
