package com.common.base.util.business;

/**
 * Another name for UserUtils.
 */
public class UserUtil extends UserUtils {
}
