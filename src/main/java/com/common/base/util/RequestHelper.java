/*
 * Wires Rx streams of server responses to callbacks and probes whether a URL answers. Each
 * subscribe variant runs the request on an io thread, delivers on the main thread and unwraps the
 * response through RxTransformers. It then passes the data to the success callback or the error to
 * an error handler. Exceptions thrown by the success callback are rerouted to the error callback.
 * The URL probe runs its blocking check on an io thread and reports on the main thread.
 */
package com.common.base.util;

import android.text.TextUtils;

import callback.ResultCallback;

import com.common.base.init.AppConfigStore;
import com.common.base.model.BaseResponse;
import com.common.base.rest.ExceptionHandle;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 请求结构统一处理
 * 请求异常统一处理
 */
public class RequestHelper {

    private static boolean isUrlReachable(String urlString) {
        // Only strings starting with "http" or "HTTP" are probed, which admits https too; anything
        // else is unreachable without a network call.
        if (TextUtils.isEmpty(urlString) || (!urlString.startsWith("http") && !urlString.startsWith("HTTP")))
            return false;
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        boolean isReachable = false;
        int i = 0;
        // The loop makes a single attempt; the finally block advances the counter, so an exception
        // also ends it.
        while (i < 1) {
            try {
                URL url = new URL(urlString);
                connection = (HttpURLConnection) url.openConnection();
                connection.setUseCaches(false);
                connection.setReadTimeout(3000);
                connection.setConnectTimeout(3000);

                // getResponseCode blocks for at most the 3 s connect and read timeouts;
                // getInputStream throws for error codes, which lands in the catch.
                int responseCode = connection.getResponseCode();
                // read() returns -1 at end of stream and 0 for a zero first byte, so an empty body
                // or one starting with a zero byte counts as unreachable.
                inputStream = connection.getInputStream();
                //如果返回200，并且能正常read到内容，则认为这个URL是可用的
                if (responseCode == HttpURLConnection.HTTP_OK && inputStream.read() > 0) {
                    isReachable = true; // URL可用，结束重试
                    break;
                }

            } catch (Exception e) {
                LogUtils.warn("URL不可用，连接第 " + (i + 1) + " 次");
            } finally {
                i++;
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        // 关闭失败时忽略
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        return isReachable;
    }

    public static synchronized void checkUrlAvailable(String url, final ResultCallback<Boolean> call) {
        // The class lock covers only building the subscription; the probe runs later on an io
        // thread, and the emitter sends one value without completing.
        io.reactivex.rxjava3.core.Observable.create((ObservableEmitter<Boolean> emitter) -> emitter.onNext(isUrlReachable(url)))
                .compose(RxTransformers.observeOnMainThread())
                .subscribe(call::call, Throwable::printStackTrace);
    }

    public static <T> void subscribe(io.reactivex.rxjava3.core.Observable<BaseResponse<T>> observable, ResultCallback<T> call) {
        // A null observable is ignored; otherwise no error callback is passed, so failures reach
        // only the toast in notifyError.
        if (observable == null) {
            return;
        }
        subscribeWithError(observable, call, null);
    }

    public static <T> void subscribeWithError(io.reactivex.rxjava3.core.Observable<BaseResponse<T>> observable, ResultCallback<T> call, ResultCallback<Throwable> errorCall) {
        // transformResponse is applied after the main-thread switch, so code checks and error
        // mapping run on the main thread.
        observable
                .compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponse())
                .subscribe((data) -> callOnSuccess(call, errorCall, data), (throwable) -> notifyError(errorCall, throwable));
    }


    public static <T> void subscribeWithErrorMessage(io.reactivex.rxjava3.core.Observable<BaseResponse<T>> observable, ResultCallback<T> call, ResultCallback<String> errorCall) {
        observable
                .compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponse())
                .subscribe((data) -> callOnSuccessWithMessage(call, errorCall, data), (throwable) -> notifyErrorMessage(errorCall, throwable));

    }

    /**
     * Exceptions from the success callback are logged and handed to errorCall instead of reaching
     * the stream's error path.
     */
    private static void callOnSuccess(ResultCallback call, ResultCallback<Throwable> errorCall, Object data) throws Throwable {
        try {
            call.call(data);
        } catch (Exception e) {
            LogUtils.e(e);
            if (errorCall != null) {
                errorCall.call(e);
            }
        }
    }

    /**
     * The server message is toasted only for ResponseThrowable and only while the app is in the
     * foreground; errorCall runs in finally, so it is notified even if the toast fails.
     */
    private static void notifyError(ResultCallback<Throwable> errorCall, Throwable throwable) throws Throwable {
        try {
            if (throwable instanceof ExceptionHandle.ResponseThrowable) {
                if (AppUtils.isAppForeground(AppConfigStore.getInstance().getContext())) {
                    ToastUtils.showToast(AppConfigStore.getInstance().getContext(), ((ExceptionHandle.ResponseThrowable) throwable).message);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            if (errorCall != null) {
                errorCall.call(throwable);
            }
        }
    }


    private static void callOnSuccessWithMessage(ResultCallback call, ResultCallback<String> errorCall, Object data) throws Throwable {
        try {
            call.call(data);
        } catch (Exception e) {
            LogUtils.e(e);
            if (errorCall != null) {
                // getMessage may be null, so the error callback can receive null here.
                errorCall.call(e.getMessage());
            }
        }
    }

    private static void notifyErrorMessage(ResultCallback<String> errorCall, Throwable throwable) throws Throwable {
        // Falls back to "error" unless the throwable is a ResponseThrowable with a non-empty
        // message; unlike notifyError, this path shows no toast.
        String message = "error";
        try {
            if (throwable instanceof ExceptionHandle.ResponseThrowable) {
                if (!TextUtils.isEmpty(((ExceptionHandle.ResponseThrowable) throwable).message)) {
                    message = ((ExceptionHandle.ResponseThrowable) throwable).message;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            if (errorCall != null) {
                errorCall.call(message);
            }
        }
    }
}
