/*
 * Supplies reusable Rx building blocks: hand-written single-value sources, transformers that
 * unwrap server responses into their data or an error, thread-switching transformers, and timers
 * that deliver on the Android main thread. Both response transformers use just to emit a
 * successful response's data and ServerErrorMapper to pass every error through ExceptionHandle.
 * Timers return their Disposable, which the caller disposes to stop them early.
 */
package com.common.base.util;

import io.reactivex.rxjava3.functions.Function;

import android.text.TextUtils;

import callback.ResultCallback;

import com.common.base.model.BaseResponse;
import com.common.base.rest.ExceptionHandle;
import com.galbetra.android.lib.util.LogUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class RxTransformers {

    public static <T> io.reactivex.rxjava3.core.ObservableSource<T> just(T data) {
        // Emits data once and completes as soon as an observer subscribes; the empty Disposable
        // means disposing does not stop the emission, and an exception thrown from onNext or
        // onComplete is sent to onError.
        return new io.reactivex.rxjava3.core.ObservableSource<T>() {
            @Override
            public void subscribe(io.reactivex.rxjava3.core.Observer<? super T> observer) {
                // A null observer is ignored, so nothing is emitted.
                if (observer == null) return;
                observer.onSubscribe(io.reactivex.rxjava3.disposables.Disposable.empty());
                try {
                    observer.onNext(data);
                    observer.onComplete();
                } catch (Exception e1) {
                    observer.onError(e1);
                }
            }
        };
    }

    public static <T> org.reactivestreams.Publisher<T> justFlowable(T data) {
        return new org.reactivestreams.Publisher<T>() {
            @Override
            public void subscribe(org.reactivestreams.Subscriber<? super T> s) {
                // The flag limits emission to at most once. The first request, whatever n is,
                // sends the value and completes; later requests do nothing, and cancel before any
                // request prevents emission.
                final AtomicBoolean done = new AtomicBoolean();
                s.onSubscribe(new org.reactivestreams.Subscription() {
                    @Override
                    public void request(long n) {
                        if (!done.compareAndSet(false, true)) return;
                        try {
                            s.onNext(data);
                            s.onComplete();
                        } catch (Exception e1) {
                            s.onError(e1);
                        }
                    }

                    @Override
                    public void cancel() {
                        done.set(true);
                    }
                });
            }
        };
    }

    public static <T> io.reactivex.rxjava3.core.ObservableTransformer<BaseResponse<T>, T> transformResponse() {
        return new io.reactivex.rxjava3.core.ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public io.reactivex.rxjava3.core.ObservableSource<T> apply(io.reactivex.rxjava3.core.Observable<BaseResponse<T>> upstream) {
                // onErrorResumeNext sits after flatMap, so both upstream failures and the
                // ServerException built here are converted by ExceptionHandle.handleException.
                return upstream
                        .flatMap(new Function<BaseResponse<T>, io.reactivex.rxjava3.core.ObservableSource<T>>() {
                            @Override
                            public io.reactivex.rxjava3.core.ObservableSource<T> apply(BaseResponse<T> response) throws Exception {
                                LogUtils.debug("response.code=1="+response.code);
                                // Only the code "000000" counts as success; any other code, null
                                // included, becomes a ServerException carrying the code and
                                // message.
                                if (!TextUtils.equals("000000", response.code)) {
                                    return io.reactivex.rxjava3.core.Observable.error(new ExceptionHandle.ServerException(response.code, response.msg));
                                } else {
                                    return just(response.data);
                                }
                            }
                        })
                        .onErrorResumeNext(new ServerErrorMapper<>());
            }
        };
    }

    public static <T> io.reactivex.rxjava3.core.ObservableTransformer<BaseResponse<T>, T> transformResponseWithError(ResultCallback<String> onError) {
        return new io.reactivex.rxjava3.core.ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public io.reactivex.rxjava3.core.ObservableSource<T> apply(io.reactivex.rxjava3.core.Observable<BaseResponse<T>> upstream) {
                return upstream
                        .flatMap(new Function<BaseResponse<T>, io.reactivex.rxjava3.core.ObservableSource<T>>() {
                            @Override
                            public io.reactivex.rxjava3.core.ObservableSource<T> apply(BaseResponse<T> response) throws Exception {
                                LogUtils.debug("response.code=2="+response.code);
                                if (!TextUtils.equals("000000", response.code)) {
                                    if (onError != null) {
                                        // onError receives the raw server message before the error
                                        // continues downstream, on whatever thread runs flatMap.
                                        onError.call(response.msg);
                                    }
                                    return io.reactivex.rxjava3.core.Observable.error(new ExceptionHandle.ServerException(response.code, response.msg));
                                } else {
                                    return just(response.data);
                                }
                            }
                        })
                        .onErrorResumeNext(new ServerErrorMapper<>());
            }
        };
    }

    /**
     * Replaces any error with whatever ExceptionHandle.handleException returns for it, wrapped in
     * a failed Observable.
     */
    private static class ServerErrorMapper<T> implements Function<Throwable, io.reactivex.rxjava3.core.Observable<T>> {
        @Override
        public io.reactivex.rxjava3.core.Observable<T> apply(Throwable throwable) throws Exception {
            return io.reactivex.rxjava3.core.Observable.error(ExceptionHandle.handleException(throwable));
        }
    }

    public static io.reactivex.rxjava3.disposables.Disposable startTimer(long time, ResultCallback<Long> call) {
        // Ticks start immediately and repeat every second, numbered from 0; take(time) stops after
        // time ticks. For example, time 3 gives 0, 1, 2 at 0 s, 1 s and 2 s, and time 0 completes
        // with no tick.
        return io.reactivex.rxjava3.core.Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .take(time)
                .compose(observeOnMainThread())
                .subscribe((incrementTime) -> onTimerTick( call,incrementTime),
                        (e) -> onTimerError(e)
                );
    }

    private static void onTimerTick(ResultCallback<Long> call,Long incrementTime) throws Throwable {
        call.call(incrementTime);
    }

    private static void onTimerError(Throwable e) throws Throwable {
        // Errors are only printed; the timer terminates and the callback is not told.
        e.printStackTrace();
    }

    public static <T> io.reactivex.rxjava3.core.ObservableTransformer<T, T> observeOnMainThread() {
        return new io.reactivex.rxjava3.core.ObservableTransformer<T, T>() {
            @Override
            public io.reactivex.rxjava3.core.ObservableSource<T> apply(io.reactivex.rxjava3.core.Observable<T> upstream) {
                // Subscription and disposal happen on the io scheduler, and every item and
                // terminal event is delivered on the Android main thread.
                return upstream.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .unsubscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

            }
        };
    }

    /**
     * Applies the same thread switch as observeOnMainThread to a Single.
     */
    public static <T> io.reactivex.rxjava3.core.SingleTransformer<T, T> flowableIoToMain() {
        return new io.reactivex.rxjava3.core.SingleTransformer<T, T>() {
            @Override
            public io.reactivex.rxjava3.core.SingleSource<T> apply(io.reactivex.rxjava3.core.Single<T> upstream) {
                return upstream
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .unsubscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    public static io.reactivex.rxjava3.disposables.Disposable delayedCall(long time,ResultCallback<Long> call) {
        // The timer emits 0 once after time milliseconds and completes; the callback runs on the
        // main thread, and errors are only printed.
        return io.reactivex.rxjava3.core.Observable.timer(time, TimeUnit.MILLISECONDS)
                .compose(observeOnMainThread())
                .subscribe((aLong) -> call.call(aLong),
                        (e) -> e.printStackTrace()
                );
    }
}
