/*
 * Receives progress updates as an int percentage; nothing here bounds the value.
 */
package com.galdalix.frame.utils;

public interface IProgressListener {
    void onProgressChanged(int percentage);
}
