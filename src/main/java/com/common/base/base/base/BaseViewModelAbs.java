/*
 * Base view model that runs Rx requests and reports their state through LiveData. Each builder
 * method applies the shared response transformers and registers addSubscribe as the subscriber's
 * start callback, so onCleared disposes the collected subscriptions. The progress flag stays up
 * until the number of completions counted in onComplete reaches getRequestCount, and notices are
 * passed on as NoticeMessage values.
 */
package com.common.base.base.base;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.base.model.BaseResponse;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.RxTransformers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import callback.ResultCallback;
import io.reactivex.rxjava3.functions.BiFunction;

public abstract class BaseViewModelAbs<O> extends ViewModel implements BaseSubscriber.SubscriberListener {


    /**
     * Set with setValue, so showProgress and hideProgress must run on the main thread.
     */
    private final MutableLiveData<Boolean> isShowProgress = new MutableLiveData<>();
    protected Context context;
    protected CompositeDisposable mCompositeSubscription;
    private final MutableLiveData<NoticeMessage> noticeMessage = new MutableLiveData<>();
    /**
     * Counts onComplete calls; it only goes up, and resetRequestCount is the only way to set it
     * back to 0.
     */
    private long mRequestCount;

    protected <T> void builder(Observable<BaseResponse<T>> source, BaseSubscriber<T> subscriber) {
        // The subscriber hands its Disposable to addSubscribe, so the request is disposed when the
        // view model is cleared.
        subscriber.setStartCallback(this::addSubscribe);
        source.compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponse())
                .subscribe(subscriber);
    }

    /**
     * Same pipeline as builder, but the error transformer also receives callback.
     */
    protected <T> void builder(Observable<BaseResponse<T>> source, BaseSubscriber<T> subscriber, ResultCallback<String> callback) {
        subscriber.setStartCallback(this::addSubscribe);
        source.compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponseWithError(callback))
                .subscribe(subscriber);
    }

    protected <T> void builderNormal(Observable<T> source, BaseSubscriber<T> subscriber) {
        subscriber.setStartCallback(this::addSubscribe);
        source.compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.observeOnMainThread())
                .subscribe(subscriber);
    }

    protected <T, K, V> void builderZip(Observable<BaseResponse<K>> source1, Observable<BaseResponse<V>> source2, BiFunction<K, V, T> combiner,
                                        BaseSubscriber<T> subscriber) {
        subscriber.setStartCallback(this::addSubscribe);
        // Each source is transformed on its own before zip pairs their results; the combined value
        // comes from applyZip, and the raw Observer cast is needed because that lambda returns
        // Object.
        Observable.zip(source1.compose(RxTransformers.observeOnMainThread()).compose(RxTransformers.transformResponse()), source2.compose(RxTransformers.observeOnMainThread()).compose(RxTransformers.transformResponse()),
                (t1, t2) -> (applyZip(combiner, t1, t2)))
                .subscribe((io.reactivex.rxjava3.core.Observer) subscriber);
    }

    @Override
    public void onComplete() {
        mRequestCount++;
    }


    @Override
    public void showProgress() {
        isShowProgress.setValue(true);
    }


    @Override
    public void hideProgress() {
        // With the default of 1, the first completion lets progress hide; returning 2 keeps it
        // shown until two requests have completed.
        if (mRequestCount >= getRequestCount()) {
            isShowProgress.setValue(false);
        }
    }

    /**
     * 请求多少次以后才可以关闭进度条
     */
    protected long getRequestCount() {
        return 1;
    }


    public LiveData<Boolean> getIsShowProgress() {
        return isShowProgress;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        unSubscribe();
    }

    /**
     * 重置请求计数
     */
    public void resetRequestCount() {
        mRequestCount = 0;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    protected void addSubscribe(Disposable subscription) {
        // Created on first use; after unSubscribe disposes it, RxJava disposes any later additions
        // right away.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.dispose();
        }
    }

    @Override
    public void showNotice(int code, String msg) {
        noticeMessage.setValue(new NoticeMessage(code, msg));
    }

    public LiveData<NoticeMessage> getNoticeMessage() {
        return noticeMessage;
    }

    public static class NoticeMessage {
        public NoticeMessage(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int code;
        public String message;
    }


    protected abstract O getApi();

    private static Object applyZip(BiFunction combiner, Object t1, Object t2) throws Throwable {
        // A null combiner gives a null combined value instead of calling apply.
        if (combiner != null) {
            return combiner.apply(t1, t2);
        }
        return null;
    }


}
