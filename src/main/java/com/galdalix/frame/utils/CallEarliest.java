/*
 * Callback-style interface with one no-argument method that may throw any exception.
 */
package com.galdalix.frame.utils;

public interface CallEarliest<T> {
    void onCallEarliest() throws Exception;
}
