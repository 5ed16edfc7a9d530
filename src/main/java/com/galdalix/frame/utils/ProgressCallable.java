/*
 * Task that produces a T while reporting progress through the listener it is given, and may throw
 * any exception.
 */
package com.galdalix.frame.utils;

public interface ProgressCallable<T> {
    T call(IProgressListener listener) throws Exception;
}
