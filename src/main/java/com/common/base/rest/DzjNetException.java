package com.common.base.rest;

/**
 * A failed request as it is reported to Sentry, with the request's details as its message.
 */
public class DzjNetException extends Exception {

    public DzjNetException(String message) {
        super(message);
    }
}
