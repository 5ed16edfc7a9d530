// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: a failed HTTP call.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
