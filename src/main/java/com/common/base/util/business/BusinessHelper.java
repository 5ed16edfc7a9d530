package com.common.base.util.business;

/**
 * Another name for UserUtils.
 */
public class BusinessHelper extends UserUtils {
}
