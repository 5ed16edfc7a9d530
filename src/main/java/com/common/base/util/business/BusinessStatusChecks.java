package com.common.base.util.business;

import android.text.TextUtils;

/**
 * Utility class for checking status states
 */
public class BusinessStatusChecks {

    /**
     * Check if status is resolved
     *
     * @param status status string
     * @return true if resolved
     */
    public static boolean isResolved(String status) {
        // TextUtils.equals accepts null, so a null status makes every check here return false.
        // Matching is case-sensitive.
        return TextUtils.equals(status, "RESOLVED");
    }

    /**
     * Check if status is canceled
     *
     * @param status status string
     * @return true if canceled
     */
    public static boolean isCanceled(String status) {
        return TextUtils.equals(status, "CANCELED");
    }

    /**
     * Check if status is processing
     *
     * @param status status string
     * @return true if processing
     */
    public static boolean isProcessing(String status) {
        // "processing" or "Processing" would not match; only the exact upper-case text does.
        return TextUtils.equals(status, "PROCESSING");
    }

    /**
     * Check if status is open
     *
     * @param status status string
     * @return true if open
     */
    public static boolean isOpen(String status) {
        return TextUtils.equals(status, "OPEN");
    }
}
