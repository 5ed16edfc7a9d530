/*
 * Base presenter that holds a view reference and forwards notice and progress calls to it only
 * while one is attached. It runs RxJava requests whose disposables it collects, so detachView can
 * cancel them. Each subscribe helper sets addDisposable as the subscriber's start callback, then
 * moves delivery to the main thread before handing results to the subscriber; all but the simple
 * helper also unwrap BaseResponse first. As a SubscriberListener it counts completions, and
 * hideProgress waits until that count reaches getMinCompleteCount.
 */
package com.common.base.base.base;

import com.common.base.model.BaseResponse;
import com.common.base.rest.ApiClient;
import com.common.base.rest.ApiService;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.RxTransformers;
import com.common.base.view.base.BaseView;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BasePresenter<T extends BaseView> implements com.common.base.view.base.BasePresenter<T>, BaseSubscriber.SubscriberListener {
    protected T view;
    /**
     * Number of onComplete calls since creation or the last resetCompleteCount; once it reaches
     * the minimum, every later hideProgress hides the indicator.
     */
    private long completeCount;
    protected CompositeDisposable disposables;

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        // Pending requests are cancelled along with the view, so their callbacks stop arriving
        // after detach.
        cancelRequests();
    }

    @Override
    public void showNotice(int requestCode, String notice) {
        if (hasView()) {
            view.showNotice(requestCode, notice);
        }
    }

    @Override
    public void showProgress() {
        if (hasView()) {
            view.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Example: with getMinCompleteCount overridden to 2, the first onComplete leaves the count
        // at 1 and the indicator stays; after the second it reaches 2 and hides.
        if (hasView() && completeCount >= getMinCompleteCount()) {
            view.hideProgress();
        }
    }

    @Override
    public void onComplete() {
        completeCount++;
    }

    protected void addDisposable(Disposable disposable) {
        // The composite is created lazily on first use, so a presenter that never subscribes never
        // allocates one.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    protected <T> void subscribeRequest(Observable<BaseResponse<T>> request, BaseSubscriber<T> subscriber) {
        // The subscriber receives addDisposable as its start callback, so its Disposable joins the
        // composite that cancelRequests clears.
        subscriber.setStartCallback(this::addDisposable);
        request.compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponse())
                .subscribe(subscriber);
    }

    protected <T> void subscribeRequestWithMapper(Observable<BaseResponse<T>> request, BaseSubscriber<T> subscriber, callback.ResultCallback<String> map) {
        subscriber.setStartCallback(this::addDisposable);
        // Same chain as subscribeRequest, except that map is passed into the response transform.
        request.compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponseWithError(map))
                .subscribe(subscriber);
    }

    /**
     * For requests not wrapped in BaseResponse; there is no unwrapping step, and the raw value
     * goes to the subscriber.
     */
    protected <R> void subscribeRequestSimple(Observable<R> request, BaseSubscriber<R> subscriber) {
        subscriber.setStartCallback(this::addDisposable);
        request.compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.observeOnMainThread())
                .subscribe(subscriber);
    }

    protected ApiService createApi() {
        return ApiClient.getInstance().getApi();
    }

    /**
     * Raising this keeps the progress indicator up until that many requests have completed.
     */
    protected long getMinCompleteCount() {
        return 1L;
    }

    /**
     * Call before starting a new batch of requests; otherwise completions from earlier requests
     * already meet the minimum and the indicator hides early.
     */
    public void resetCompleteCount() {
        completeCount = 0;
    }

    private boolean hasView() {
        return view != null;
    }


    protected <T, K, V> void subscribeZip(Observable<BaseResponse<K>> flowable1, Observable<BaseResponse<V>> flowable2, Combiner<T, K, V> combiner, BaseSubscriber<T> subscriber) {
        subscriber.setStartCallback(this::addDisposable);
        // Each source is moved to the main thread and unwrapped on its own. zip then pairs their
        // first values, second values and so on, emitting one combined result per pair.
        Observable.zip(flowable1.compose(RxTransformers.observeOnMainThread())
                        .compose(RxTransformers.transformResponse()),
                flowable2.compose(RxTransformers.observeOnMainThread())
                        .compose(RxTransformers.transformResponse()), new BiFunction<K, V, T>() {
            @Override
            public T apply(K k, V v) throws Exception {
                if (combiner != null) {

                    return combiner.combine(k, v);
                }
                return null;
            }
        }).subscribe(subscriber);
    }

    protected void cancelRequests() {
        if (disposables != null) {
            // clear rather than dispose keeps the composite usable, so requests started after a
            // detach can still be added and cancelled.
            disposables.clear();
        }
    }

    public interface Combiner<T, K, V> {
        T combine(K k, V v);
    }
}
