/*
 * Turns a stream's errors into resubscriptions: retryWhen hands apply the error stream, and each
 * error becomes either a timer whose single emission makes retryWhen resubscribe, or, once the
 * count passes maxRetries, the error itself.
 */
package com.galbetra.android.lib.rxjava;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * For retryWhen: resubscribes after delayMillis, at most maxRetries times, then passes the error on.
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final long delayMillis;
    /**
     * Counts every error this instance has seen; nothing resets it.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) {
        return errors.flatMap(error -> {
            // With maxRetries 2, errors one and two each wait delayMillis and retry, while the
            // third makes the count 3 and ends the stream.
            if (++retryCount <= maxRetries) {
                return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(error);
        });
    }
}
