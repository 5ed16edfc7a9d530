/*
 * Sends batches of statistics traces to the server and runs its own polling timer that pulls
 * pending traces from the StatisticsManager singleton. init must come first: it hands this object
 * to StatisticsInitializer as the callback and starts a timer that ticks at once and then every
 * minute on the main thread. Both the report callback and the timer end in uploadTraces, which
 * posts the bean and then calls the manager's uploadSuccess or uploadError. onStop disposes the
 * timer, and the firstRun flag keeps the first tick from uploading.
 */
package com.common.base.util.analyse;

import android.app.Application;
import android.text.TextUtils;

import com.common.base.init.AppConfigStore;
import com.common.base.rest.BaseSubscriber;
import com.common.base.rest.BaseUrlManager;
import com.common.base.util.RxTransformers;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.google.gson.Gson;
import com.galdalix.expert.statistics.StatisticsCallback;
import com.galdalix.expert.statistics.StatisticsInitializer;
import com.galdalix.expert.statistics.StatisticsManager;
import com.galdalix.expert.statistics.model.StatisticsBean;
import com.galdalix.expert.statistics.model.Traces;

import callback.ResultCallback;
import com.galdalix.expert.BuildConfig;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Handles uploading of statistical data to the server.
 * Manages periodic data collection and remote submission.
 *
 */
public class StatisticsReporter implements StatisticsCallback {

    /**
     * Handle to the one-minute polling stream, kept so onStop can end it.
     */
    private io.reactivex.rxjava3.disposables.Disposable timerDisposable;
    /**
     * True until the first timer tick has run; that tick fires as soon as init starts the timer,
     * and the guard in onTimerTick makes it upload nothing.
     */
    private boolean firstRun = true;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Clean up timer subscription
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            // After disposal no further ticks run, and startTimer is reached only from init, so
            // polling resumes only through another init call.
            timerDisposable.dispose();
        }
    }

    @Override
    public void report(StatisticsBean bean) {
        // Upload collected traces to server
        uploadTraces(bean);
    }

    /**
     * Initialize statistics tracking
     */
    public void init(Application application, String deviceId) {
        StatisticsInitializer initializer = new StatisticsInitializer();
        // Passes this object as the callback, so batches delivered to report go through
        // uploadTraces the same way as the timer's own batches.
        initializer.init(application, this, deviceId);
        startTimer();
    }

    /**
     * Upload trace data to remote server
     */
    public void uploadTraces(StatisticsBean bean) {
        // A bean with no items is dropped without contacting the server and without calling
        // uploadSuccess or uploadError.
        if (bean == null || bean.isEmpty() || ListUtils.isEmpty(bean.getItem())) {
            return;
        }

        String deviceId = AppConfigStore.getInstance().getDeviceId();
        StatisticsApi api = StatisticsServiceManager.getInstance(deviceId).getService();
        // The endpoint is built on every call from the current base url, so a base url changed at
        // runtime applies to the next upload.
        String url = BaseUrlManager.getUrlStrategy().getBaseUrl() + "eves/event/trace/all";

        if (BuildConfig.DEBUG) {
            LogUtils.debug("StatisticsUtil json------>" + new Gson().toJson(bean));
        }

        api.postStatistics(url, bean)
                .compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponse())
                .subscribe(new BaseSubscriber<Object>(new BaseSubscriber.SubscriberListener() {
                    @Override
                    public void showProgress() {
                    }

                    @Override
                    public void showNotice(int code, String message) {
                    }

                    @Override
                    public void hideProgress() {
                    }

                    @Override
                    public void onComplete() {
                    }
                }) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Exceptions from the logging or manager calls are caught here, so a
                        // failure while reporting the outcome cannot escape the subscriber.
                        try {
                            LogUtils.debug("StatisticsUtil: failure <————> " + throwable.getMessage());
                            // Handle server response parse error (expected empty response on success)
                            if ("java.io.EOFException: End of input at line 1 column 1 path $".equals(throwable.getMessage())) {
                                // The match is on the exact message text, so any other wording of
                                // an empty-body parse error is counted through uploadError.
                                StatisticsManager.getInstance().uploadSuccess();
                            } else {
                                StatisticsManager.getInstance().uploadError();
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onNext(Object result) {
                        LogUtils.info("StatisticsUtil: success <————> ");
                        // Any emitted response counts as success; its content is not inspected.
                        StatisticsManager.getInstance().uploadSuccess();
                    }
                });
    }

    /**
     * Start periodic trace upload timer
     */
    private void startTimer() {
        // Integer.MAX_VALUE ticks at one per minute is over four thousand years, so in practice
        // the stream runs until onStop disposes it.
        timerDisposable = schedulePeriodic(Integer.MAX_VALUE, this::onTimerTick);
    }

    /**
     * Called on each timer tick to check and upload pending traces
     */
    private void onTimerTick(Long tick) {
        StatisticsManager manager = StatisticsManager.getInstance();
        // No upload is attempted until the manager has an Android id; ticks before that only clear
        // firstRun.
        if (!TextUtils.isEmpty(manager.getAndroidId())) {
            List<Traces> traces = manager.getTraceList();
            if (traces != null && traces.size() > 0 && !firstRun) {
                report(manager.buildStatisticsBean());
            }
        }
        firstRun = false;
    }

    /**
     * Schedule periodic task, first tick without delay, then once a minute
     */
    public io.reactivex.rxjava3.disposables.Disposable schedulePeriodic(long incrementMinutes, ResultCallback<Long> callback) {
        // interval emits 0, 1, 2 and so on with no initial delay; take caps the number of ticks,
        // and an exception thrown by the callback reaches printStackTrace and ends the stream.
        return Observable.interval(0L, 60 * 1000L, TimeUnit.MILLISECONDS)
                .take(incrementMinutes)
                .compose(RxTransformers.observeOnMainThread())
                .subscribe(callback::call, Throwable::printStackTrace);
    }
}
