/*
 * Keeps an in-memory queue of analytics traces and builds one StatisticsBean upload payload from
 * it, together with device, app and screen details. Traces are appended to traceList from outside.
 * buildStatisticsBean copies the queue into sentTraces, and uploadSuccess then removes exactly
 * those copied entries, so traces added during an upload stay queued. The device id is the stored
 * Android ID, or else a UUID-based union id that is generated once and persisted through SpUtil.
 * The single instance is created lazily on the first getInstance call.
 */
package com.galdalix.expert.statistics;

import android.os.Build;
import android.text.TextUtils;

import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.DeviceUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.SpUtil;
import com.google.gson.Gson;
import com.galdalix.expert.statistics.model.CommonEventTrace;
import com.galdalix.expert.statistics.model.StatisticsBean;
import com.galdalix.expert.statistics.model.Traces;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.UUID;

import org.json.JSONObject;

public class StatisticsManager {
    private static final String UNION_DI_KEY = "KEY_UNION_DI";
    private static final String ANDROID_ID_KEY = "KEY_ANDROID_ID";
    public static final String TAG = "Statistics";
    /**
     * Pending traces, oldest first. TraceRecorder appends to this list, and only uploadSuccess
     * removes entries from it.
     */
    private final LinkedList<Traces> traceList = new LinkedList<>();
    /**
     * Snapshot taken by the latest buildStatisticsBean. It is null before any build and after a
     * successful upload.
     */
    private LinkedList<Traces> sentTraces;
    private HashMap<String, Object> deviceExtras;
    private String sessionCode;
    /**
     * One bean is reused for every build, so each call overwrites the same object the previous
     * call returned.
     */
    private final StatisticsBean statisticsBean = new StatisticsBean();
    private CommonEventTrace eventTrace;
    private static StatisticsManager statisticsManager;
    private StatisticsCallback callback;

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        if (statisticsManager == null)
            statisticsManager = new StatisticsManager();
        return statisticsManager;
    }

    private void saveUnionDi(String value) {
        SpUtil.putString(UNION_DI_KEY, value);
    }

    public String getAndroidImei() {
        return SpUtil.getString("KEY_ANDROID_IMEI", "");
    }

    public String getAndroidId() {
        return SpUtil.getString(ANDROID_ID_KEY, "");
    }

    // 优先使用保存的 Android ID，没有时退回到本地生成的唯一标识
    public String getDeviceId() {
        // Any exception while reading preferences or creating the union id is swallowed, and the
        // result stays "".
        String deviceId = "";
        try {
            deviceId = SpUtil.getString(ANDROID_ID_KEY, "");
            if (TextUtils.isEmpty(deviceId))
                deviceId = getUnionId();
        } catch (Exception ignored) {
        }
        // Never returns null. Callers get "" when no id could be obtained.
        return TextUtils.isEmpty(deviceId)?"":deviceId;
    }

    /**
     * deviceId and oaid are always present, even as "". imei is added only when a non-empty value
     * is stored. Key order follows HashMap iteration, not insertion.
     */
    public String buildDeviceInfoJson() {
        HashMap<String, String> deviceInfo = new HashMap<>();
        deviceInfo.put("deviceId", getDeviceId());
        deviceInfo.put("oaid", SpUtil.getString("KEY_OAID", ""));
        if (!TextUtils.isEmpty(getAndroidImei())){
            deviceInfo.put("imei", getAndroidImei());
        }
        return new Gson().toJson(deviceInfo);
    }

    public HashMap<String, Object> getDeviceExtras() {
        return deviceExtras;
    }

    public String getSessionCode() {
        return sessionCode;
    }

    public StatisticsBean buildStatisticsBean() {
        // statisticsManager is this same object, because the private constructor is reached only
        // through getInstance.
        statisticsBean.setDeviceId(statisticsManager.buildDeviceInfoJson());
        statisticsBean.setUnionId(statisticsManager.getUnionId());
        statisticsBean.setDeviceModel(Build.MODEL);
        statisticsBean.setAppType("DOCTOR");
        statisticsBean.setAppVersion(AppUtils.getVersionName(AppContextHolder.getInstance().getContext()));
        statisticsBean.setSessionCode(statisticsManager.getSessionCode());
        statisticsBean.setOs("Android");
        statisticsBean.setOsVersion(DeviceUtils.getOsVersion());
        statisticsBean.setScreenWidth(ScreenUtil.getScreenWidth(AppContextHolder.getInstance().getContext()) + "");
        statisticsBean.setScreenHeight(ScreenUtil.getScreenHeight(AppContextHolder.getInstance().getContext()) + "");
        statisticsBean.setLang("Android");
        String channel = ChannelReaderUtil.getChannel(AppContextHolder.getInstance().getContext());
        // An empty channel read from the installed package falls back to a fixed value, so spm is
        // never empty.
        if (TextUtils.isEmpty(channel)) {
            channel = "exampleapp";
        }
        statisticsBean.setSpm(channel);
        // The copy fixes which traces this upload carries. If traceList is [A,B] here and C is
        // added before uploadSuccess, only C remains afterwards.
        sentTraces = new LinkedList<>(traceList);
        statisticsBean.setItem(sentTraces);
        // deviceInfo is written only when extras are present. Otherwise the value from an earlier
        // build stays on the reused bean.
        if (deviceExtras != null && !deviceExtras.isEmpty()) {
            JSONObject extraField = new JSONObject(getDeviceExtras());
            statisticsBean.setDeviceInfo(extraField.toString());
        }
        return statisticsBean;
    }

    public StatisticsCallback getCallback() {
        return callback;
    }

    public LinkedList<Traces> getTraceList() {
        return traceList;
    }

    // 读取保存的唯一标识，没有时生成一个新的并保存
    public String getUnionId() {
        String result = SpUtil.getString(UNION_DI_KEY, "");
        if (TextUtils.isEmpty(result)) {
            result = UUID.randomUUID().toString();
            saveUnionDi(result);
        }
        return result;
    }

    public void setDeviceExtras(HashMap<String, Object> deviceExtras) {
        this.deviceExtras = deviceExtras;
    }

    public void setSessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    public void setCallback(StatisticsCallback callback) {
        this.callback = callback;
    }

    /**
     * Nothing is removed on failure. The next build takes a fresh snapshot that still contains
     * these traces.
     */
    public void uploadError() {
        LogUtils.log("Statistics----> upDataError");
    }

    public void uploadSuccess() {
        LogUtils.log("Statistics----> upDataSuccess");
        if (sentTraces == null) {
            return;
        }
        // Entries are matched by reference, and only the first match is removed. Equal-looking
        // traces recorded separately are therefore never confused with each other.
        for (Traces sent : sentTraces) {
            for (Iterator<Traces> it = traceList.iterator(); it.hasNext(); ) {
                if (it.next() == sent) {
                    it.remove();
                    break;
                }
            }
        }
        // Clearing the snapshot makes a repeated success call return early without removing
        // anything.
        sentTraces = null;
    }
}
