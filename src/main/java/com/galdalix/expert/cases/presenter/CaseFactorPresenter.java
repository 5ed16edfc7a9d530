/*
 * Starts a disease surveillance instance for a case, then polls its state until it is finished,
 * timed out, or more than ten seconds have passed since the first poll. After that it loads the
 * help factors for the instance and shows them on view2. Polls chain themselves: each response or
 * error schedules the next poll 50 ms later. Every factor fetch goes through throttleRefresh, so
 * it never starts earlier than 1500 ms after the first poll. The instance id (kept in caseId) and
 * the first poll time (lastPollMillis) are shared along the chain.
 */
package com.galdalix.expert.cases.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.BaseResponse;
import com.common.base.model.cases.HelpDiseaseFactor;
import com.common.base.model.healthRecord.DiseaseSurveillanceExecInstance;
import com.common.base.rest.ApiClient;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.RequestHelper;
import com.common.base.util.RxTransformers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import callback.ResultCallback;
import app.cases.contract.HelpFactorContract;

public class CaseFactorPresenter extends BasePresenter<HelpFactorContract.HelpFactorView> implements HelpFactorContract.HelpFactorPresenter {
    /**
     * The view given to the constructor; fetchFactors reports its results here.
     */
    private HelpFactorContract.HelpFactorView view2;
    /**
     * Holds the surveillance instance id once requestHelpFactors receives one. Follow-up polls and
     * fetchFactors read it.
     */
    private Long caseId;
    /**
     * Time of the first poll, set only when pollInstance runs with firstTime true. Both the 10000
     * ms cutoff and the 1500 ms minimum wait are measured from it.
     */
    private long lastPollMillis;
    private long thresholdMillis = 10000L;

    public CaseFactorPresenter(HelpFactorContract.HelpFactorView view) {
        this.view2 = view;
    }

    @Override
    public void requestHelpFactors(String caseId) {
        RequestHelper.subscribe(ApiClient.getInstance().getApi().createDiseaseSurveillanceInstance(caseId), new ResultCallback<Long>() {
            @Override
            public void call(Long instanceId) {
                if (instanceId != null) {
                    // A null id starts no polling. Follow-up polls pass the caseId field, which is
                    // assigned right after this first poll is scheduled.
                    pollInstance(instanceId, true);
                    CaseFactorPresenter.this.caseId = instanceId;
                }
            }
        });
    }

    private void pollInstance(final Long instanceId, boolean firstTime) {
        // Follow-up polls wait 50 ms. The first poll runs on a 0 ms timer and records the start
        // time.
        int timerMills = 50;
        if (firstTime) {
            timerMills = 0;
            lastPollMillis = Calendar.getInstance().getTimeInMillis();
        }
        // Example: the first poll is at t=0 with the 10000 ms threshold. A follow-up at t=10050 ms
        // exceeds the threshold, so no request is sent, and throttleRefresh runs with no delay
        // because 1500 ms have long passed.
        if (Calendar.getInstance().getTimeInMillis() - lastPollMillis > thresholdMillis) {
            throttleRefresh(instanceId);
            return;
        }
        Observable.timer(timerMills, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<BaseResponse<DiseaseSurveillanceExecInstance>>>() {
                    @Override
                    public ObservableSource<BaseResponse<DiseaseSurveillanceExecInstance>> apply(Long aLong) throws Exception {
                        return ApiClient.getInstance().getApi().getDiseaseSurveillanceInstance(instanceId);
                    }
                })
                .compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponse())
                .subscribe(new BaseSubscriber<DiseaseSurveillanceExecInstance>(this, false) {
                    @Override
                    public void onNext(DiseaseSurveillanceExecInstance instance) {
                        if (instance != null) {
                            // Neither finished nor timed out means the instance is still running,
                            // so another poll is queued.
                            if (!instance.finished && !instance.timeout) {
                                //未完成
                                pollInstance(caseId, false);
                            } else {
                                //已完成，拉取结果
                                throttleRefresh(instanceId);
                            }
                        } else {
                            // A null instance is treated like an unfinished one and polled again;
                            // only the time cutoff ends such a loop.
                            pollInstance(caseId, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors also retry after the base handling, so repeated failures keep
                        // polling until the cutoff.
                        pollInstance(caseId, false);
                    }
                });
    }

    private void fetchFactors() {
        subscribeRequest(createApi().getDiseaseTipFactors(caseId + ""), new BaseSubscriber<List<HelpDiseaseFactor>>(this) {
            @Override
            public void onNext(List<HelpDiseaseFactor> list) {
                view2.showHelpFactors(list);
            }
        });
    }

    private void onRefreshTick(Long mill) {
        fetchFactors();
    }

    private void throttleRefresh(Long caseId) {
        long delay = 0L;
        long now = Calendar.getInstance().getTimeInMillis();
        // If less than 1500 ms have passed since the first poll, the delay is the rest of the
        // 1500 ms window, e.g. 400 ms elapsed gives an 1100 ms delay. At 1500 ms or more there is no delay.
        if (now - lastPollMillis < 1500L) {
            delay = 1500L - (now - lastPollMillis);
        }
        // The immediate and delayed cases both go through delayedCall. onRefreshTick ignores its
        // Long and calls fetchFactors, which reads the caseId field, not this method's parameter.
        RxTransformers.delayedCall(delay, this::onRefreshTick);

    }
}
