package com.altafen.bridge;

import io.sentry.ScopeCallback;
import io.sentry.IScope;

import java.util.Arrays;

import androidx.annotation.NonNull;

/**
 * Passes the message and the Dart stack, in that order, as a two-item list to scope.setFingerprint for the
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
    public void run(@NonNull IScope scope) {
        scope.setFingerprint(
                Arrays.asList(
                        errorMessage,
                        stackTrace
                )
        );
    }
}
