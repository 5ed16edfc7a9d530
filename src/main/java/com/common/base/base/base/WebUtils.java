/*
 * Declares an empty final class with no members or behaviour.
 */
package com.common.base.base.base;

public final class WebUtils {
}
