package com.galdalix.expert.aa.rest;

/** The failures that BaseSubscriber hands to its view. */
public class ExceptionHandle {

    /** A failed call: a code for the view and the message to show, if any. */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
