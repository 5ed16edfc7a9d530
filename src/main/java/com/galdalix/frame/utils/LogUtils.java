/*
 * Thin static wrappers that send every message to Android's debug log under one fixed tag,
 * whatever level the method name suggests. Three of the four methods catch exceptions raised while
 * logging and print their stack trace instead.
 */
package com.galdalix.frame.utils;

public class LogUtils {

    private static final String TAG = "galdalix.expert";

    public static void debug(String content) {
        try {
            android.util.Log.d(TAG, content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void info(String content) {
        try {
            android.util.Log.d(TAG, content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void error(String content) {
        // Unlike the other methods, there is no try block here, so an exception from Log.d reaches
        // the caller.
        android.util.Log.d(TAG, content);
    }

    public static void error(Exception ex) {
        try {
            ex.printStackTrace();
            android.util.Log.d(TAG, ex.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
