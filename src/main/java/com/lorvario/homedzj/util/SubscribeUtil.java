/*
 * Runs the reminder-subscription flow for one live item. The constructor loads the reminder
 * options, whose codes are lead times in minutes. It also starts a countdown that keeps mLastTime
 * as the seconds left until the start time. checkSubscribe needs a logged-in user and calls
 * isLiveSubscribed; subscribe is checkSubscribe with false. On the result it opens the video when
 * the item is subscribed or close to start, shows a popup of the options still reachable, or
 * requests a 15-minute reminder. A successful subscription shows a toast and runs the caller's
 * onSuccess, and ON_DESTROY stops the timer.
 */
package com.lorvario.homedzj.util;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.model.I18nData;
import com.common.base.model.medicalScience.LiveListItem;
import com.common.base.model.medicalScience.SubscribeAlertBean;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.StringUtils;
import com.common.base.util.i18n.I18nManager;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.adapter.homeV2.LiveSubscribeAdapter;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubscribeUtil implements LifecycleEventObserver {

    /**
     * Failures of the subscription check are swallowed, so nothing opens or subscribes when that
     * request fails.
     */
    private static void onError(Throwable ignored) {
        // 查询失败时不做处理
    }

    /**
     * Reminder options loaded from LIVE_VIDEO_NOFITY_TIME, each code a lead time in minutes. The
     * popup filters this same list in place, so the adapter and onOptionClick share its indexes.
     */
    private final List<I18nData> liveNotifyTimes = new ArrayList<>();
    private final Context mContext;
    private final LiveListItem liveItem;
    private final Runnable onSuccess;
    /**
     * Seconds left until the start time, as last reported by the timer; it stays 0 until the first
     * tick.
     */
    private long mLastTime;
    public static final int GRAVITY_CENTER = Gravity.CENTER;
    private CountDownTimer countDownTimer;
    /**
     * Lead time in minutes below which the item counts as about to start; it is replaced by the
     * smallest option code once the options load.
     */
    private int LIMITTIME = 10000;
    private PopupWindow popupWindow;


    public SubscribeUtil(Context context, LiveListItem liveItem, Runnable onSuccess) {
        this.mContext = context;
        this.liveItem = liveItem;
        this.onSuccess = onSuccess;

        loadNotifyOptions();

        // Milliseconds to start. A start time already past gives a non-positive duration, so
        // CountDownTimer finishes without ticking, mLastTime stays 0 and isWithinThreshold returns
        // true.
        long remainingTime = DateUtils.parseTime(liveItem.startTime, DateUtils.DEFAULT_FORMAT) - System.currentTimeMillis();
        countDownTimer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long l) {
                // The threshold checks read this latest value reported by the timer, in seconds.
                mLastTime = l / 1000;
            }

            @Override
            public void onFinish() {
                cancel();
            }
        };
        countDownTimer.start();
    }

    private void loadNotifyOptions() {
        I18nManager.getInstance().loadI18nData("LIVE_VIDEO_NOFITY_TIME", this::applyNotifyOptions, null);
    }

    private void openLiveVideo() {
        // Archived items open their videoCode through openDisease; all others open
        // liveVideoInfoCode in the browser.
        if (TextUtils.equals("ARCHIVED", liveItem.status)) {
            RouterHelper.getRouter().openDisease(mContext, liveItem.videoCode);
        } else {
            RouterHelper.getRouter().openBrowser(mContext, liveItem.liveVideoInfoCode);
        }
    }

    private void applyNotifyOptions(List list) {
        // Copies the loaded options into the existing list, then recomputes LIMITTIME from them.
        ListUtils.copyInto(liveNotifyTimes, list);
        updateMinThreshold();
    }

    private void showSubscribedToast(String message, Boolean ignored) {
        ToastUtils.showToast(mContext, String.format(mContext.getString(R.string.medical_science_live_alert_time), message));
        if (onSuccess != null) {
            onSuccess.run();
        }
    }

    private void onOptionClick(int position, View anchor) {
        if (liveNotifyTimes.size() >= position && liveNotifyTimes.get(position) != null) {
            String code = liveNotifyTimes.get(position).getCode();
            String text = liveNotifyTimes.get(position).getName();
            if (AppConfigStore.getInstance().isLoggedIn()) {
                requestSubscribe(code, text);
            } else {
                ToastUtils.showToast("请先登录");
            }
        }
        // The popup closes whether or not a subscription request was sent.
        popupWindow.dismiss();
    }

    private void onCheckResult(boolean showPopup, Boolean subscribed) {
        // Already subscribed or inside the threshold opens the video. Otherwise the user picks
        // from the popup, or, when no popup is asked for, a 15-minute reminder is requested.
        if (subscribed || isWithinThreshold()) {
            openLiveVideo();
        } else if (showPopup) {
            showOptionsPopup();
        } else {
            requestSubscribe("15", "15分钟");
        }
    }

    private void requestSubscribe(String notifyMinutes, String displayText) {
        SubscribeAlertBean bean = new SubscribeAlertBean();
        bean.setLiveVideoInfoCode(liveItem.liveVideoInfoCode);
        bean.setNoticeBeforeStartMin(notifyMinutes);
        ApiClient api = ApiClient.getInstance();
        // On success the callback shows displayText in the toast and then runs onSuccess.
        RequestHelper.subscribe(api.getService().subscribeLive(bean),
                subscribed -> showSubscribedToast(displayText, subscribed));

        // The analytics event is recorded as soon as the request is issued, without waiting for
        // its outcome.
        AnalyseUtil analyseUtil  = AnalyseUtil.getInstance();
        String bizId = liveItem.liveVideoInfoCode;
        // activityId falls back to an empty string when there is no context.
        String activityId = mContext != null ? mContext.getClass().getSimpleName() : "";
        analyseUtil.trackNotice("LIVE_VIDEO", bizId, notifyMinutes, activityId);
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            // Nulling the field makes any later call here a no-op.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    public boolean isWithinThreshold() {
        // LIMITTIME is in minutes and mLastTime in seconds, so with LIMITTIME 15 the check passes
        // once 900 seconds or fewer remain.
        return mLastTime <= LIMITTIME * 60L;
    }

    private void updateMinThreshold() {
        if (!ListUtils.isEmpty(liveNotifyTimes)) {
            Iterator<I18nData> iterator = liveNotifyTimes.iterator();
            // The first code seeds the minimum; if it is empty, every later item is skipped and
            // LIMITTIME keeps its value.
            String minTime = iterator.next().getCode();
            while (iterator.hasNext()) {
                I18nData item = iterator.next();
                if (StringUtils.isEmpty(item.getCode())
                        || StringUtils.isEmpty(minTime)) {
                    continue;
                }
                // Codes must be numeric, since Integer.parseInt throws otherwise. Example: codes
                // 30, 15, 60 leave minTime at 15.
                if (Integer.parseInt(item.getCode()) < Integer.parseInt(minTime)) {
                    minTime = item.getCode();
                }
            }
            if (!StringUtils.isEmpty(minTime)) {
                LIMITTIME = Integer.parseInt(minTime);
            }
        }
    }

    private void showOptionsPopup() {
        // Removes the options whose lead time is longer than the time left. With 1200 seconds
        // left, 30 (1800 s) and 60 (3600 s) go and 15 (900 s) stays. The removal also changes
        // liveNotifyTimes for later calls.
        Iterator<I18nData> iterator = liveNotifyTimes.iterator();
        while (iterator.hasNext()) {
            I18nData item = iterator.next();
            if (!StringUtils.isEmpty(item.getCode())
                    && mLastTime < 60L * Integer.parseInt(item.getCode())) {
                iterator.remove();
            }
        }

        View popupView = LayoutInflater.from(mContext).inflate(R.layout.home_live_pop_window, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_live_alert_subscribe);
        LiveSubscribeAdapter adapter = new LiveSubscribeAdapter(mContext, liveNotifyTimes);
        RecyclerHelper.getInstance()
                .setup(mContext, recyclerView, adapter)
                .setOnItemClickListener(this::onOptionClick);

        // The cast requires mContext to be an Activity.
        popupWindow = SmartPopupWindow.Builder.build((Activity) mContext, popupView)
                .setAlpha(0.4f)
                .createPopupWindow();
        // Shown centered and raised by 30 dp.
        popupWindow.showAtLocation(popupView, GRAVITY_CENTER, 0, DensityUtil.dp2px(mContext, -30.0f));
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancelCountDown();
        }
    }

    /**
     * 订阅直播
     */
    public void subscribe() {
        checkSubscribe(false);
    }

    /**
     * 选择时间订阅
     */
    public void checkSubscribe(boolean showPopup) {
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            // When not logged in, login opens with request code 0x11 and no subscription check is
            // made.
            LoginNavigator.launchLogin(((Activity) mContext), 0x11);
            return;
        }
        ApiClient api = ApiClient.getInstance();
        RequestHelper.subscribeWithError(api.getService().isLiveSubscribed(liveItem.liveVideoInfoCode),
                subscribed -> onCheckResult(showPopup, subscribed),
                SubscribeUtil::onError);
    }
}
