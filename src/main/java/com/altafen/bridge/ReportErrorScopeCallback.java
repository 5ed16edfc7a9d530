package com.altafen.bridge;

import io.sentry.ScopeCallback;
import io.sentry.f0_2;

import java.util.Arrays;

import annotation.NonNullParam;

/**
 * Passes the message and the Dart stack, in that order, as a two-item list to scope.p for the
 * captured exception.
 */
class ReportErrorScopeCallback implements ScopeCallback {
    final FlutterActivityEnter enter;
    final String errorMessage;
    final String stackTrace;

    ReportErrorScopeCallback(FlutterActivityEnter enter,
                             String errorMessage,
                             String stackTrace) {
        this.enter = enter;
        this.errorMessage = errorMessage;
        this.stackTrace = stackTrace;
    }

    @Override
    public void run(@NonNullParam f0_2 scope) {
        scope.p(
                Arrays.asList(
                        errorMessage,
                        stackTrace
                )
        );
    }
}
