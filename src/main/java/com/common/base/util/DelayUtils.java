package com.common.base.util;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;

import callback.ResultCallback;

/**
 * Another name for RxTransformers, under the names its callers use.
 */
public class DelayUtils extends RxTransformers {

    /**
     * Calls call on the main thread after time milliseconds.
     */
    public static Disposable delay(long time, ResultCallback<Long> call) {
        return delayedCall(time, call);
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return observeOnMainThread();
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return observeOnMainThread();
    }
}
