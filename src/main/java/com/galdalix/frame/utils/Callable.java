/*
 * Single-method interface that turns an input of type T into a result of the same type and may
 * throw any exception.
 */
package com.galdalix.frame.utils;

public interface Callable<T> {
    T call (T input) throws Exception;
}
