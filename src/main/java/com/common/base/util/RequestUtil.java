package com.common.base.util;

import com.common.base.model.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import callback.ResultCallback;

/**
 * Another name for RequestHelper.
 */
public class RequestUtil extends RequestHelper {

    /**
     * The request's data on the main thread; failures are only logged.
     */
    public static <T> void request(Observable<BaseResponse<T>> observable, ResultCallback<T> call) {
        subscribe(observable, call);
    }
}
