package com.altafen.throwable;

/**
 * An error reported by a Flutter page, carried to the crash reporter with its message and Dart stack.
 */
public class AltaFenException extends RuntimeException {

    public AltaFenException(String message) {
        super(message);
    }
}
