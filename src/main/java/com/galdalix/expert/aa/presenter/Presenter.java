package com.galdalix.expert.aa.presenter;

import android.os.Handler;
import android.os.Looper;

import com.galdalix.expert.aa.model.BaseResponse;
import com.galdalix.expert.aa.rest.ExceptionHandle;
import com.galdalix.expert.aa.view.base.IView;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Runs a view's requests: execute(method) sends one, and the view hears of it through
 * BaseSubscriber until onDestroy.
 */
public abstract class Presenter {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);

    protected IView mView;

    /** Calls the server off the main thread and reports back on it. */
    @SuppressWarnings("rawtypes")
    protected final Observable.Transformer schedulersTransformer =
            observable -> ((Observable) observable).subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);

    public void onCreate(IView view) {
        mView = view;
    }

    public void onDestroy() {
        mView = null;
    }

    public abstract void execute(int method, Object... params);

    /** The data of a reply whose code is empty; any other code fails with the reply's message. */
    protected <T> Observable.Transformer<BaseResponse<T>, T> transformer() {
        return observable -> observable.flatMap(response -> {
            if (response.code == null || response.code.isEmpty()) return Observable.just(response.data);
            ExceptionHandle.ResponseThrowable error = new ExceptionHandle.ResponseThrowable(null, IView.ERROR_DATA);
            error.message = response.message;
            return Observable.error(error);
        });
    }
}
