package com.mdx.mobile.tasks;

/**
 * A request that failed, with a code: an HTTP status, or 97 for a reply that could not be read,
 * 98 for a call that failed and 99 for a method the table lacks.
 */
public class MException extends Exception {
    public final int code;

    public MException(int code) {
        super("request failed: " + code);
        this.code = code;
    }
}
