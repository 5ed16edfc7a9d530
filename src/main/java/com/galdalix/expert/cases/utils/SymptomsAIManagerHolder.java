/*
 * Keeps one SymptomsAiManager per case id in a static concurrent map, and each manager takes a
 * server-side execution instance through to its list of HelpDiseaseFactor results. A caller either
 * creates an instance from a DoubtDiseaseExecInstanceBody or passes in an existing id. The manager
 * then polls the instance status until it is finished or timed out, or 10 seconds have passed, and
 * then fetches the factor list. ExecResultListener objects hear when the id is set and when a
 * result or an error arrives. Every async step rechecks the released flag and the tracked id, so
 * responses for an old id or a released manager are dropped.
 */
package com.galdalix.expert.cases.utils;

import androidx.annotation.NonNull;

import com.common.base.model.cases.DoubtDiseaseExecInstanceBody;
import com.common.base.model.cases.HelpDiseaseFactor;
import com.common.base.model.healthRecord.DiseaseSurveillanceExecInstance;
import com.common.base.rest.ApiClient;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.RequestHelper;
import com.common.base.util.RxTransformers;
import com.galbetra.android.lib.util.LogUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class SymptomsAIManagerHolder {

    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkerType {
        String CLINICAL_WORKER_TYPE = "WORKER_CLINICAL";
    }
    /**
     * Keyed by case id; an entry stays until release() is called for that id, so every caller
     * asking for the same case shares one manager.
     */
    private static ConcurrentHashMap<String, SymptomsAiManager> instances = new ConcurrentHashMap<>();

    @NonNull
    public static SymptomsAiManager getInstance(String caseId) {
        SymptomsAiManager manager = instances.get(caseId);
        if (manager == null) {
            manager = new SymptomsAiManager();
            instances.put(caseId, manager);
        }
        return manager;
    }

    /**
     * The manager is flagged released before it is removed, so polls and fetches still in flight
     * return early instead of notifying anyone; returns the removed manager, or null if none was
     * stored.
     */
    public static SymptomsAiManager release(String caseId) {
        SymptomsAiManager mgr = instances.get(caseId);
        if (mgr != null) {
            mgr.setReleased(true);
            mgr.clearListeners();
        }
        return instances.remove(caseId);
    }

    /**
     * onResult gets success true with the factor list (an empty list after clearResult), or false
     * with null when the fetch fails.
     */
    public static interface ExecResultListener {
        public void onInstanceIdSet(Long instanceId);

        public void onResult(boolean success, List<HelpDiseaseFactor> list);
    }

    public static class SymptomsAiManager {
        /**
         * Id of the instance being tracked; callbacks carrying any other id are ignored through
         * isInstanceIdChanged.
         */
        private Long instanceId;
        private List<HelpDiseaseFactor> result;
        /**
         * Time in ms of the first status check, used both for the 10 second polling limit and for
         * the 1500 ms minimum wait before fetching results.
         */
        private long lastStartTime;
        // 轮询实例执行状态的超时时间
        private final long timeoutMillis = 10 * 1000L;
        private List<ExecResultListener> listeners = new ArrayList<>();
        /**
         * True from startWithInstanceId until a result or error arrives or clearResult runs;
         * onResultLoaded drops data while it is false.
         */
        private boolean loading = false;
        private boolean released = false;

        public void createInstance(DoubtDiseaseExecInstanceBody params) {
            RequestHelper.subscribe(ApiClient.getInstance().getApiService().requestDoubtDiseaseExecInstance(params),data -> onInstanceCreated(data));
        }

        private void onInstanceCreated(Long data) {
            if (data != null) {
                startWithInstanceId(data);
            }
        }

        public Long getInstanceId() {
            return instanceId;
        }

        public List<HelpDiseaseFactor> getResult() {
            return result;
        }

        public boolean isLoading() {
            return loading;
        }

        public void addListener(ExecResultListener listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }

        public void removeListener(ExecResultListener listener) {
            if (listener != null) {
                listeners.remove(listener);
            }
        }

        public void clearListeners() {
            listeners.clear();
        }

        /**
         * Sets loading to false, so a result that arrives later for the same id is dropped by
         * onResultLoaded, then reports success with an empty list to every listener.
         */
        public void clearResult() {
            this.result = null;
            this.loading = false;
            for (ExecResultListener listener : listeners) {
                if (listener != null) {
                    listener.onResult(true, new ArrayList<>());
                }
            }
        }

        public void startWithInstanceId(@NonNull Long instanceId) {
            LogUtils.log("SymptomsAIManager", "SymptomsAIManager : setInstanceIdAndStart" + instanceId);
            // A null id or the id already tracked is ignored, so calling this twice with 42 starts
            // only one polling chain.
            if (instanceId == null || (this.instanceId != null && instanceId.longValue() == this.instanceId.longValue())) {
                LogUtils.log("SymptomsAIManager", "SymptomsAIManager : setInstanceIdAndStart is repeat");
                return;
            }
            // The id is stored before listeners hear of it and before polling starts, so every
            // later check compares against the new id.
            this.instanceId = instanceId;
            this.result = null;
            this.loading = true;
            for (ExecResultListener listener : listeners) {
                if (listener != null) {
                    listener.onInstanceIdSet(instanceId);
                }
            }
            checkInstanceExecComplete(this.instanceId, true);
        }

        /**
         * 检查实例是否执行完毕，轮询间隔为100毫秒
         */
        private void checkInstanceExecComplete(long instanceId, boolean isFistCheck) {
            LogUtils.log("SymptomsAIManager", "SymptomsAIManager : checkInstanceExecComplete " + instanceId);
            if (released || isInstanceIdChanged(instanceId)) {
                return;
            }
            // The first check runs at once and records the start time, and later checks wait 100
            // ms; once more than 10000 ms have passed since that start, polling stops and the
            // result is fetched anyway.
            int delay = isFistCheck ? 0 : 100;
            if (isFistCheck) {
                lastStartTime = Calendar.getInstance().getTimeInMillis();
            }
            if (Calendar.getInstance().getTimeInMillis() - lastStartTime > timeoutMillis) {
                getResultById(instanceId);
            } else {
                // A finished or timed-out instance triggers the result fetch, while a null body,
                // an unfinished instance or a request error schedules another check, which first
                // retests released and the id.
                Observable.timer(delay, TimeUnit.MILLISECONDS).flatMap(dd -> requestExecInstance(instanceId, dd)).observeOn(Schedulers.io()).compose(RxTransformers.transformResponse()).subscribe(new BaseSubscriber<DiseaseSurveillanceExecInstance>(new BaseSubscriber.EmptySubscriberListener()) {
                    @Override
                    public void onNext(DiseaseSurveillanceExecInstance execInstance) {
                        if (execInstance != null) {
                            if (execInstance.finished || execInstance.timeout) {
                                getResultById(instanceId);
                            } else {
                                checkInstanceExecComplete(instanceId, false);
                            }
                        } else {
                            checkInstanceExecComplete(instanceId, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        checkInstanceExecComplete(instanceId, false);
                        LogUtils.log("SymptomsAIManager", "SymptomsAIManager :  onError");
                    }
                });
            }
        }

        private static ObservableSource requestExecInstance(long instanceId, Long dd) throws Throwable {
            return ApiClient.getInstance().getApiService().getDiseaseSurveillanceInstance(instanceId);
        }

        public void setReleased(boolean released) {
            this.released = released;
        }

        private void getResultById(long instanceId) {
            LogUtils.log("SymptomsAIManager", "SymptomsAIManager : getResultById " + instanceId);
            if (released || isInstanceIdChanged(instanceId)) {
                return;
            }
            long now = Calendar.getInstance().getTimeInMillis();
            long startTime = lastStartTime;
            // If under 1500 ms have passed, the fetch waits the rest of the 1500 ms, e.g. 400 ms
            // elapsed gives an 1100 ms delay. At 1500 ms or more it runs at once.
            long delay = now - startTime < 1500 ? 1500 - (now - startTime) : 0L;
            // The wait can let the manager be released or the id change, so loadResultFromServer's
            // callbacks check both again.
            RxTransformers.delayedCall(delay, xx -> loadResultFromServer(instanceId, xx));
        }

        private boolean isInstanceIdChanged(long instanceId) {
            // Only a differing non-null tracked id counts as a change; before any id is set
            // nothing is treated as stale.
            boolean isChange = (this.instanceId != null && this.instanceId != instanceId);
            if (isChange) {
                LogUtils.log("SymptomsAIManager", "SymptomsAIManager : instance id is change !!!");
            }
            return isChange;
        }

        private void loadResultFromServer(long instanceId, Long xx) {
            RequestHelper.subscribeWithError(ApiClient.getInstance().getApiService().getDiseaseTipFactors("" + instanceId), data -> onResultLoaded(instanceId, data), error -> onResultError(instanceId, error));
        }

        private void onResultLoaded(long instanceId, List<HelpDiseaseFactor> data) {
            // Data is taken only while loading, so a second result for the same id or one arriving
            // after clearResult is dropped; loading is cleared before listeners run.
            if (!loading || released || isInstanceIdChanged(instanceId)) {
                return;
            }
            LogUtils.log("SymptomsAIManager", "SymptomsAIManager : getResultById is : " + instanceId);
            loading = false;
            result = data;
            for (ExecResultListener listener : listeners) {
                if (listener != null) {
                    listener.onResult(true, data);
                }
            }
        }

        private void onResultError(long instanceId, Throwable error) {
            // Unlike onResultLoaded this does not look at loading, and it reports failure with a
            // null list.
            if (released || isInstanceIdChanged(instanceId)) {
                return;
            }
            loading = false;
            for (ExecResultListener listener : listeners) {
                if (listener != null) {
                    listener.onResult(false, null);
                }
            }
        }
    }
}
