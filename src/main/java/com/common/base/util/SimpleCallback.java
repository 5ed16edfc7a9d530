package com.common.base.util;

/**
 * Told that something finished.
 */
public interface SimpleCallback {
    void onCallback();
}
