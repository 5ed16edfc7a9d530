/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.common.base.base.base;

public final class BaseHelper {
}
