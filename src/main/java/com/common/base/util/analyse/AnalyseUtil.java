/*
 * Collects analytics events and sends them to the trace URL, either one at a time or in batches.
 * Each track method builds an item map, often starting from buildUserContext. postTrace sends the
 * item at once, while enqueueEvent wraps it in a base event and adds it to pendingEvents. The
 * queue is flushed when it grows past 30 entries, or on a once-a-minute timer that init starts
 * after a 30-second delay. Both paths lift pathname and query from the item to the top level, and
 * fall back to a query stored with putQuery for that pathname. State lives in the singleton from
 * getInstance, plus the static network type and cached user agent.
 */
package com.common.base.util.analyse;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import callback.ResultCallback;

import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.BaseResponse;
import com.common.base.rest.BaseSubscriber;
import com.common.base.rest.BaseUrlManager;
import com.common.base.util.RxTransformers;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.DeviceUtils;
import com.galbetra.android.lib.util.LogUtils;

import io.reactivex.rxjava3.core.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.json.JSONObject;

public class AnalyseUtil {

    private static AnalyseUtil instance;
    private String appChannel;
    /**
     * Set by init and copied into every event by buildBaseEvent; it is null until init runs.
     */
    private String appVersion;
    /**
     * Static, so init and setNetworkType write the same value that buildBaseEvent reads.
     */
    private static String networkType;
    /**
     * Starts as the Android id passed in by getInstance. getAppKey may replace it with the device
     * id.
     */
    private String appKey;

    private AnalyseUtil(String appKey) {
        this.appKey = appKey;
    }


    /**
     * Subscription of the minute timer; stopTimer disposes it.
     */
    private io.reactivex.rxjava3.disposables.Disposable timerDisposable;
    /**
     * Query parameters stored per pathname by putQuery and removed by clearQuery. They are used
     * only when an event item carries no query of its own.
     */
    private final HashMap<String, Map<String, String>> pathQueries = new HashMap<>();
    /**
     * Events queued by enqueueEvent. uploadPendingEvents sends them and clears the list.
     */
    private final List<HashMap<String, Object>> pendingEvents = new ArrayList<>();
    /**
     * Read by trackIdView and isPathValid; set only through setCurrentPathname.
     */
    private String currentPathname;
    private static String referrer;
    /**
     * WebView user agent string, filled on first use by getUserAgent and reused after that.
     */
    private static String userAgent;

    /**
     * Sends one event at once. The item is nested under the key item inside a base event.
     * deviceInfo is added as a JSON string, not as a nested object.
     */
    private void postTrace(String eventCode, HashMap<String, Object> item) {
        HashMap<String, Object> param = buildBaseEvent(eventCode);
        param.put("item", item);
        param.put("deviceInfo", new JSONObject(buildDeviceInfo()).toString());

        // The item is already stored in param by reference. Removing pathname and query from it
        // below, before the JSON is built, means they appear only at the top level. lastPathname
        // stays inside the item here, unlike in enqueueEvent.
        if (item.get("pathname") != null) {
            param.put("pathname", item.get("pathname"));
        }
        if (item.get("query") != null) {
            param.put("query", item.get("query"));
        } else {
            // With no query on the item, the query stored for its pathname is used. Map get gives
            // null when nothing was stored for that pathname.
            if (pathQueries != null && !pathQueries.isEmpty() && item.get("pathname") != null) {
                param.put("query", pathQueries.get(item.get("pathname")));
            }
        }
        param.put("spm", AppConfigStore.getInstance().getChannel());
        item.remove("pathname");
        item.remove("query");


        // The service manager is a singleton, so only the getAppKey value at the first call across
        // the app reaches it.
        AnalyseApi service = AnalyseServiceManager.getInstance(getAppKey()).getService();
        Observable<BaseResponse<Object>> observable;
        // Posts to an absolute URL: the current base URL plus the trace path. The JSON is built
        // twice, once for the body and once for the log lines.
        observable = service.postEvent(BaseUrlManager.getUrlStrategy().getBaseUrl() + "eves/event/trace", RequestBody.create(new JSONObject(param).toString(), MediaType.parse("application/json")));
        String finalContent = new JSONObject(param).toString();

        // Progress and notices are not shown for analytics calls, so every listener hook is empty.
        BaseSubscriber.SubscriberListener listener = new BaseSubscriber.SubscriberListener() {
            @Override
            public void showProgress() {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void showNotice(int code, String msg) {

            }
        };

        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(listener) {

            @Override
            public void onError(Throwable e) {
                // A failure is only logged; the event is not retried or queued again.
                LogUtils.error("AnalyseUtil: " + eventCode + "failure ————> " + finalContent);
            }

            @Override
            public void onNext(Object o) {
                LogUtils.info("AnalyseUtil: " + eventCode + "success ————> " + finalContent);
            }
        };
        // The result is observed on the main thread and unwrapped by transformResponse before it
        // reaches the subscriber.
        observable.compose(RxTransformers.observeOnMainThread()).compose(RxTransformers.transformResponse()).subscribe(subscriber);

    }

    /**
     * Sends all queued events in one request to the same trace URL that postTrace uses. They go as
     * items, with one deviceInfo string shared by the whole batch.
     */
    private void uploadPendingEvents() {
        HashMap<String, Object> param = new HashMap<>();
        // The live list goes into the map, so the body JSON must be built before the clear below.
        // If the clear came first, an empty items array would be sent.
        param.put("items", pendingEvents);
        param.put("deviceInfo", new JSONObject(buildDeviceInfo()).toString());
        AnalyseApi service = AnalyseServiceManager.getInstance(getAppKey()).getService();
        Observable<BaseResponse<Object>> observable;
        observable = service.postEvent(BaseUrlManager.getUrlStrategy().getBaseUrl() + "eves/event/trace", RequestBody.create(new JSONObject(param).toString(), MediaType.parse("application/json")));

        String finalContent = new JSONObject(param).toString();
        LogUtils.info("AnalyseUtil 批量上传数据: ————————————> " + new JSONObject(param).toString());
        // The queue is emptied before any reply arrives, and onError below only logs, so a failed
        // batch is not sent again.
        pendingEvents.clear();

        BaseSubscriber.SubscriberListener listener = new BaseSubscriber.SubscriberListener() {
            @Override
            public void showProgress() {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void showNotice(int code, String msg) {

            }
        };
        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(listener) {

            @Override
            public void onError(Throwable e) {
                LogUtils.error("AnalyseUtil 批量上传: " + "failure ————> " + finalContent);
            }

            @Override
            public void onNext(Object o) {
                LogUtils.info("AnalyseUtil 批量上传: " + "success ————> " + finalContent);
            }
        };
        observable.compose(RxTransformers.observeOnMainThread()).compose(RxTransformers.transformResponse()).subscribe(subscriber);

    }

    public static void setReferrer(String referrer) {
        AnalyseUtil.referrer = referrer;
    }

    public static void setNetworkType(String networkType) {
        AnalyseUtil.networkType = networkType;
    }


    private void startTimer() {
        // With Integer.MAX_VALUE ticks the timer runs until stopTimer disposes it. Each tick sends
        // the queue only if it holds events.
        timerDisposable = scheduleTimer(Integer.MAX_VALUE, tick -> flushIfPending(tick));
    }

    /**
     * The item is built without buildUserContext, so it has no doctor fields. isRegister takes the
     * value of getXIsNew, and the event is sent at once.
     */
    public void trackOneTouchLogin(String eventName, String redirectUri, String pathname) {
        HashMap<String, Object> item = new HashMap<>();
        item.put("redirectUri", redirectUri);
        item.put("isRegister", AppConfigStore.getInstance().getXIsNew());
        item.put("loginType", "oneTouch");
        item.put("pathname", pathname);
        item.put("lastPathname", AppUtils.getLastPathname());
        LogUtils.log("oneTouchLogin---" + redirectUri + "---" + AppConfigStore.getInstance().getXIsNew());
        postTrace(eventName, item);
    }

    /**
     * Queued rather than sent at once. durationTime is included only when it is positive, so a
     * value of 0 or below leaves the key out.
     */
    public void trackResourceStay(String resourceType, String resourceCode, String eventCode, long durationTime, String lastPathname, String newPathname, Map<String, String> query) {


        HashMap<String, Object> item = buildUserContext();
        item.put("resourceType", resourceType);
        item.put("resourceCode", resourceCode);
        item.put("pathname", newPathname);
        item.put("lastPathname", lastPathname);
        // A null query here lets enqueueEvent fall back to the query stored for newPathname.
        item.put("query", query);

        if (durationTime > 0) {
            item.put("durationTime", durationTime);
        }
        enqueueEvent(eventCode, item);
    }

    /**
     * Builds the same envelope as postTrace, but also lifts lastPathname to the top level. It adds
     * no deviceInfo, because uploadPendingEvents adds that once per batch.
     */
    private void enqueueEvent(String eventCode, HashMap<String, Object> item) {
        HashMap<String, Object> event = buildBaseEvent(eventCode);
        event.put("item", item);
        if (item.get("lastPathname") != null) {
            event.put("lastPathname", item.get("lastPathname"));
        }
        if (item.get("pathname") != null) {
            event.put("pathname", item.get("pathname"));
        }

        if (item.get("query") != null) {
            event.put("query", item.get("query"));
        } else {
            if (!pathQueries.isEmpty() && item.get("pathname") != null) {
                event.put("query", pathQueries.get(item.get("pathname")));
            }
        }
        event.put("spm", AppConfigStore.getInstance().getChannel());
        item.remove("pathname");
        item.remove("query");
        item.remove("lastPathname");
        pendingEvents.add(event);

        // Flushes on the 31st queued event, since the check is greater than 30. Smaller queues
        // wait for the minute timer.
        if (pendingEvents.size() > 30) {
            uploadPendingEvents();
        }
    }

    /**
     * Wall-clock boot time is the current time minus the milliseconds since boot. For example,
     * 1,000,000 − 400,000 gives 600,000. It is logged in local format and returned as epoch
     * milliseconds.
     */
    private long getBootTime() {
        // 获取系统启动时间（毫秒）
        long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        // 格式化时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtils.log("BootTime", "系统启动时间: " + sdf.format(new Date(bootTime)));
        return bootTime;
    }

    public void clearQuery(String pathName) {
        pathQueries.remove(pathName);
    }

    /**
     * Sent at once as EVENT_105001, with the list under exposureResources.
     */
    public void trackExposure(List<HashMap<String, Object>> resourceIds, String newPathname) {

        HashMap<String, Object> item = buildUserContext();
        item.put("exposureResources", resourceIds);
        item.put("pathname", newPathname);
        item.put("lastPathname", AppUtils.getLastPathname());
        postTrace(EventCodes.EVENT_105001, item);
    }

    public void trackShare(String eventName, String resourceType, String resourceCode, String shareUrl, String newPathname) {


        HashMap<String, Object> item = new HashMap<>();
        item.put("resourceType", resourceType);
        item.put("resourceCode", resourceCode);
        item.put("shareUrl", shareUrl);
        item.put("shareUserCode", UserInfoManager.getInstance().getAccountCode());
        item.put("pathname", newPathname);
        item.put("lastPathname", AppUtils.getLastPathname());
        postTrace(eventName, item);
    }

    public void trackShareWithExtras(String eventName, String resourceType, String resourceCode, String shareUrl, HashMap<String, String> extras, String newPathname) {


        HashMap<String, Object> item = new HashMap<>();
        item.put("resourceType", resourceType);
        item.put("resourceCode", resourceCode);
        item.put("shareUrl", shareUrl);
        item.put("shareUserCode", UserInfoManager.getInstance().getAccountCode());
        item.put("pathname", newPathname);
        item.put("lastPathname", AppUtils.getLastPathname());
        if (extras != null) {
            item.putAll(extras);
        }
        postTrace(eventName, item);
    }

    public void trackNotice(String resourceType, String resourceCode, String contains, String newPathname) {

        HashMap<String, Object> item = buildUserContext();
        item.put("resourceType", resourceType);
        item.put("resourceCode", resourceCode);
        item.put("noticeBeforeStartMin", contains);
        item.put("pathname", newPathname);
        item.put("lastPathname", AppUtils.getLastPathname());
        postTrace(EventCodes.EVENT_102001, item);
    }

    /**
     * The startTime argument is sent as durationTime with no subtraction.
     */
    public void trackDuration(String event_104001, String resources, String resourcesId, long startTime, String newPathname) {

        HashMap<String, Object> item = buildUserContext();
        item.put("resourceType", resources);
        item.put("resourceCode", resourcesId);
        item.put("durationTime", startTime);
        item.put("pathname", newPathname);
        item.put("lastPathname", AppUtils.getLastPathname());
        postTrace(event_104001, item);
    }

    public void trackResourceView(String eventName, String resources, String resourcesId, String newPathname) {


        HashMap<String, Object> item = buildUserContext();
        item.put("resourceType", resources);
        item.put("resourceCode", resourcesId);
        item.put("pathname", newPathname);
        item.put("lastPathname", AppUtils.getLastPathname());
        postTrace(eventName, item);
    }

    public void trackContextView(String eventName, String fromResource, String id, String contextType, String contextCode, String newPathname) {


        HashMap<String, Object> param = buildUserContext();
        param.put("resourceType", fromResource);
        param.put("resourceCode", id);
        param.put("contextType", contextType);
        param.put("contextCode", contextCode);
        param.put("pathname", newPathname);
        param.put("lastPathname", AppUtils.getLastPathname());
        postTrace(eventName, param);
    }

    public void putQuery(String pathname, Map<String, String> query) {
        pathQueries.put(pathname, query);
    }

    public void setCurrentPathname(String currentPathname) {
        this.currentPathname = currentPathname;
    }

    /**
     * A null query is left out, so postTrace falls back to the stored query for newPathname.
     */
    public void trackVideoPosition(String eventCode, String resources, String id, long duration, long position, int isJumpOff, String newPathname, Map<String, String> query) {

        HashMap<String, Object> item = buildUserContext();
        item.put("resourceType", resources);
        item.put("resourceCode", id);
        item.put("durationTime", duration);
        item.put("videoPosition", position);
        item.put("isJumpOff", isJumpOff);
        item.put("pathname", newPathname);
        item.put("lastPathname", AppUtils.getLastPathname());

        if (query != null) {
            item.put("query", query);
        }
        postTrace(eventCode, item);
    }

    /**
     * Here position goes out as durationTime and duration as videoTotalTime. trackVideoPosition
     * instead sends duration as durationTime.
     */
    public void trackVideoProgress(String eventCode, String resources, String id, long position, long duration, String newPathname, Map<String, String> query) {


        HashMap<String, Object> item = buildUserContext();
        item.put("resourceType", resources);
        item.put("resourceCode", id);
        item.put("durationTime", position);
        item.put("videoTotalTime", duration);
        item.put("pathname", newPathname);
        item.put("lastPathname", AppUtils.getLastPathname());

        if (query != null) {
            item.put("query", query);
        }
        postTrace(eventCode, item);
    }

    public void trackCaseGuide(String caseCode, String id, String guideContent, String newPathname) {


        HashMap<String, Object> param = new HashMap<>();
        param.put("resourceType", "CASE");
        param.put("conditionParams", caseCode);
        param.put("contextId", id);
        param.put("guideContent", guideContent);
        param.put("pathname", newPathname);
        param.put("lastPathname", AppUtils.getLastPathname());

    }

    /**
     * Page views are queued rather than sent at once.
     */
    public void trackPageView(String eventName, String newPathname) {

        HashMap<String, Object> param = buildUserContext();
        param.put("pathname", newPathname);
        param.put("lastPathname", AppUtils.getLastPathname());
        enqueueEvent(eventName, param);
    }

    /**
     * Runs when the 30-second delay scheduled by init ends, and starts the minute timer.
     */
    private void restartTimer(Long tick) {

        startTimer();
    }

    /**
     * An empty queue sends no request, so minutes with no activity cost nothing.
     */
    private void flushIfPending(Long tick) {
        if (!pendingEvents.isEmpty()) {
            uploadPendingEvents();
        }
    }

    // Emits every minute, starting immediately, up to the given number of ticks
    private io.reactivex.rxjava3.disposables.Disposable scheduleTimer(long period, ResultCallback<Long> callback) {
        // 1000 * 60L is 60,000 ms. Because the first tick comes with no delay, the first flush
        // check runs as soon as the timer starts, 30 s after init.
        return Observable.interval(0, 1000 * 60L, TimeUnit.MILLISECONDS).take(period).compose(RxTransformers.observeOnMainThread()).subscribe(callback::call, Throwable::printStackTrace);
    }


    /**
     * Built without buildUserContext, so the doctor fields are not sent.
     */
    public void trackSceneView(String event_120001, int senceId, String newPathname) {


        HashMap<String, Object> param = new HashMap<>();
        param.put("senceId", senceId);
        param.put("pathname", newPathname);
        param.put("lastPathname", AppUtils.getLastPathname());
        postTrace(event_120001, param);
    }

    public void trackFunctionView(String eventCode, int functionId, String newPathname) {


        HashMap<String, Object> param = new HashMap<>();
        param.put("functionId", functionId);
        param.put("pathname", newPathname);
        param.put("lastPathname", AppUtils.getLastPathname());
        postTrace(eventCode, param);
    }

    public void trackQuestionView(String eventName, String resources, String newPathname) {


        HashMap<String, Object> param = new HashMap<>();
        param.put("questionId", resources);
        param.put("pathname", newPathname);
        param.put("lastPathname", AppUtils.getLastPathname());
        postTrace(eventName, param);
    }

    /**
     * Each field falls back to an empty string when the account info, or the part it needs, is
     * null. All three keys are therefore always present.
     */
    public HashMap<String, Object> buildUserContext() {
        AccountInfo info = UserInfoManager.getInstance().getAccountInfo();

        HashMap<String, Object> data = new HashMap<>();
        data.put("doctorType", info != null && info.userInfoResVo != null ? info.userInfoResVo.roles : "");
        data.put("doctorLevel", info != null && info.doctorInfoResVo != null ? info.doctorInfoResVo.level : "");
        data.put("department", info != null && info.doctorInfoResVo != null ? info.doctorInfoResVo.medicalSubject : "");


        return data;
    }

    /**
     * Shared envelope for both send paths. appType is DOCTOR for the main app and DCLOUD
     * otherwise. ts is the current epoch milliseconds as a string.
     */
    public HashMap<String, Object> buildBaseEvent(String eventCode) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("deviceId", AppConfigStore.getInstance().getDeviceParams());
        param.put("userCode", UserInfoManager.getInstance().getUserCode());
        param.put("accountCode", UserInfoManager.getInstance().getAccountCode());
        param.put("eventCode", eventCode);
        param.put("appType", AppConfigStore.getInstance().isMainApp() ? "DOCTOR" : "DCLOUD");
        param.put("appVersion", appVersion);
        param.put("sessionCode", AppConfigStore.getInstance().getRequestId());
        param.put("os", "Android");
        param.put("osVersion", DeviceUtils.getOsVersion());
        param.put("deviceModel", DeviceUtils.getDeviceModel());
        param.put("networkType", networkType);
        param.put("unionId", AppConfigStore.getInstance().getOrCreateUnionDi());
        param.put("lang", "Android");
        param.put("ts", System.currentTimeMillis() + "");
        return param;
    }

    public HashMap<String, Object> buildDeviceInfo() {
        HashMap<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put("deviceName", DeviceUtils.getDeviceName());
        deviceInfo.put("machine", DeviceUtils.getDeviceModel());
        deviceInfo.put("model", DeviceUtils.getModel());
        deviceInfo.put("memory", DeviceUtils.getMemory(AppConfigStore.getInstance().getContext()));
        deviceInfo.put("disk", DeviceUtils.getDisk());
        // Joins the configured user agent and the WebView user agent with a dash. On the first
        // call, getUserAgent creates a WebView, which Android allows only on the UI thread.
        deviceInfo.put("UA", AppConfigStore.getInstance().getUserAgent() + "-" + getUserAgent());
        deviceInfo.put("localTime", DateUtils.getLocalTime());
        deviceInfo.put("packageName", AppUtils.getPackageName(AppConfigStore.getInstance().getContext()));
        LogUtils.info("AnalyseUtil 批量上传数据: ————————————> " + new JSONObject(deviceInfo).toString());
        return deviceInfo;
    }

    /**
     * Does nothing if the timer never started or is already disposed. Queued events stay in the
     * list.
     */
    public void stopTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    private String getAppKey() {
        // The device id replaces an empty key only once the privacy agreement is signed; until
        // then the empty key is returned.
        if (TextUtils.isEmpty(appKey) && AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
            appKey = AppConfigStore.getInstance().getDeviceId();
        }
        return appKey;
    }

    public static AnalyseUtil getInstance() {
        if (instance == null) {
            // The Android id is read once, when the instance is first created.
            instance = new AnalyseUtil(AppConfigStore.getInstance().getAndroidId());
        }
        return instance;
    }

    public void init(String appVersion, String channel, String networkType) {
        this.appVersion = appVersion;
        this.appChannel = channel;
        // Written to the static field, so it replaces any value set earlier by setNetworkType.
        AnalyseUtil.networkType = networkType;
        // The timer is not started here but 30 seconds later, through restartTimer.
        RxTransformers.delayedCall(30 * 1000, tick -> {
            restartTimer(tick);
        });
    }

    public String getCurrentPathname() {
        return currentPathname;
    }

    /**
     * Needs a slash after the first character. "home/detail" passes, "/home" fails because indexOf
     * returns 0, and "home" fails because it returns -1.
     */
    public boolean isPathValid() {
        return !TextUtils.isEmpty(currentPathname) && currentPathname.indexOf("/") > 0;
    }

    /**
     * A null item is sent to postTrace as an empty item.
     */
    public void trackWithPathname(String eventCode, HashMap<String, Object> item, String currentPathname) {
        // A non-null item is changed in place: pathname and lastPathname are added, and postTrace
        // then removes pathname from the caller's map.
        if (item != null) {
            item.put("pathname", currentPathname);
            item.put("lastPathname", AppUtils.getLastPathname());
        }
        postTrace(eventCode, item != null ? item : new HashMap<String, Object>());
    }

    private static String getCachedUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {

        }
        return userAgent;
    }

    public String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {

            // A short-lived WebView is made only to read its default user agent, then destroyed.
            // Later calls skip it because the string is cached.
            WebView webView = new WebView(AppConfigStore.getInstance().getContext());

            userAgent = webView.getSettings().getUserAgentString();
            webView.destroy();
        }
        return userAgent;
    }

    public void trackCustom(String eventCode, String eventContent, HashMap<String, Object> item) {
        HashMap<String, Object> param = buildUserContext();
        if (item != null) {
            // Keys from item are copied after the user context, so they overwrite context fields
            // that have the same name.
            for (String key : item.keySet()) {
                param.put(key, item.get(key));
            }
        }
        postTrace(eventCode, param);
    }

    public void trackIdView(String eventCode, int id) {

        HashMap<String, Object> param = buildUserContext();
        // Uses the stored currentPathname. If it is null, no top-level pathname is set and no
        // stored query is looked up.
        param.put("pathname", currentPathname);
        param.put("lastPathname", AppUtils.getLastPathname());
        param.put("id", id);
        postTrace(eventCode, param);
    }
}
