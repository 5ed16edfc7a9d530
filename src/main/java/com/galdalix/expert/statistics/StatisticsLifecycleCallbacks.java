/*
 * Turns activity lifecycle events, view clicks and web page redirects into trace records for
 * statistics. A count of started activities decides foreground and background events. Resume wraps
 * each activity's decor content so that clicks come back through onViewClicked. Destroy reports a
 * leave event, and when the shared AssistMaps name list is empty it also reports the app logout
 * and sends a final report. pageStartTime is shared by all these paths for leave durations.
 * bindReporter must run before any activity stops or is destroyed, because reporter is used there
 * without a null check.
 */
package com.galdalix.expert.statistics;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.NetworkUtils;
import com.galbetra.android.lib.util.SpUtil;
import com.common.base.util.StringUtils;
import com.galdalix.expert.statistics.model.AssistMaps;
import com.galdalix.expert.statistics.model.FragmentBean;
import com.galdalix.expert.statistics.model.event.WebPageRedirectEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 生命周期管理
 */

class StatisticsLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ProxyFrameLayout.ViewClickListener {

    private static final String TAG = "LifecycleCallbacks";

    private final StatisticsManager statisticsManager;

    private StatisticsCallback reporter;

    private final String TYPE_CLICK = "click";

    //app启动
    private final String TYPE_APP_START = "appStart";
    //app从启动到停止
    private final String TYPE_APP_BACKGROUND = "appBackup";
    //app从停止到再次唤醒
    private final String TYPE_APP_FOREGROUND = "appIntoView";
    //app退出
    private final String TYPE_APP_LOGOUT = "appLogout";

    //进入界面
    private final String TYPE_ENTER_PAGE = "enterPage";
    //离开页面
    private final String TYPE_LEAVE_PAGE = "leavePage";

    /**
     * Holds activity.toString() for each activity already wrapped, so onActivityResumed wraps an
     * instance only once.
     */
    private final HashSet<String> wrappedActivities = new HashSet<>();
    /**
     * Start time per activity instance, so a destroyed activity's leave duration is measured from
     * its own start rather than from the latest page.
     */
    private final HashMap<Activity, Long> activityStartTimes = new HashMap<>();
    private final AssistMaps assistMaps = AssistMaps.getInstance();
    /**
     * Number of activities started and not yet stopped; going from 0 to 1 means foreground, and
     * from 1 to 0 means background.
     */
    private int startedCount = 0;
    /**
     * Set in onActivityCreated and cleared after the next resume, so only the first resume after a
     * creation records an entry.
     */
    private boolean firstLaunch;

    /**
     * Fragment callbacks of the most recently started FragmentActivity; getPageName reads them to
     * find the visible fragment.
     */
    private FragmentLifeCycle fragmentCallbacks;

    StatisticsLifecycleCallbacks() {
        statisticsManager = StatisticsManager.getInstance();
        firstLaunch = true;
    }

    /**
     * For leave events the duration is now minus pageStartTime in milliseconds, as a string.
     * Example: pageStartTime 1000 and now 4500 give "3500".
     */
    private void reportEvent(String path, String eventType, String width, String height, String xPath, String eventCode) {
        TraceRecorder.TraceBuilder traceBuilder = new TraceRecorder.TraceBuilder();
        if (TYPE_LEAVE_PAGE.equals(eventType)) {
            traceBuilder.setDurationTime(System.currentTimeMillis() - pageStartTime + "");
        }
        traceBuilder.setPathname(path)
                .setEventType(eventType)
                .setWidth(width)
                .setHeight(height)
                .setXpath(xPath)
                .setNetworkType(NetworkUtils.getNetworkType(AppContextHolder.getInstance().getContext()).toString())
                .setEventCode(eventCode)
                .setLastPathname(getSessionId())
                .build();
    }

    private String getSessionId() {
        return AppUtils.getSessionId();
    }

    /**
     * For WebActivity with a saved URL the result is that URL's path, so a URL with path /a/b
     * gives "/a/b". Otherwise it is the activity simple name, followed by "/" and the first
     * tracked fragment that is visible and has its user visible hint set.
     */
    private String getPageName(Activity activity) {
        String fragmentName = "";
        if ("WebActivity".equals(activity.getClass().getSimpleName())) {
            String webActivityLoadH5Url = SpUtil.getString("web_activity_load_h5_url");
            if (!StringUtils.isEmpty(webActivityLoadH5Url)) {
                return Uri.parse(webActivityLoadH5Url).getPath();
            }
        }
        if (fragmentCallbacks != null) {
            List<FragmentBean> fragmentBeans = fragmentCallbacks.getFragmentBeans();
            for (FragmentBean fragmentBean : fragmentBeans) {
                if (fragmentBean.fragment.isVisible() && fragmentBean.fragment.getUserVisibleHint()) {
                    fragmentName = fragmentBean.fragment.getClass().getSimpleName();
                    break;
                }
            }
            if (!StringUtils.isEmpty(fragmentName)) {
                fragmentName = activity.getClass().getSimpleName() + "/" + fragmentName;
            } else {
                fragmentName = activity.getClass().getSimpleName();
            }
        } else {
            fragmentName = activity.getClass().getSimpleName();
        }
        return fragmentName;
    }

    private void recordActivityEntry(Activity activity) {
        if (firstLaunch) {
            //第一个打开的activity
            if ("".equals(getSessionId())) {
                //第一个打开的activity
                LogUtils.d(TAG, activity.getClass().getSimpleName() + "是第一个启动的activity");
                // An empty session id is taken as a fresh launch, so appStart is reported before
                // the enterPage below.
                reportEvent(getPageName(activity), TYPE_APP_START, "", "", "", "");
            }
            // onActivityDestroyed removes the names added here, and the list becoming empty there
            // is what marks app exit.
            assistMaps.hashMap.add(activity.getClass().getSimpleName());
            // Stores this activity's fragment callbacks by class name, so a later resume can
            // switch back to them after another activity has replaced fragmentCallbacks.
            assistMaps.mapFragmentLifeCycle.put(activity.getClass().getSimpleName(), fragmentCallbacks);
            reportEvent(activity.getClass().getSimpleName(), TYPE_ENTER_PAGE, "", "", "", "");
        } else {
            fragmentCallbacks = assistMaps.mapFragmentLifeCycle.get(activity.getClass().getSimpleName());
        }
    }

    protected long pageStartTime;

    @Override
    public void onViewClicked(Activity activity, String tagName, String xPath, String width, String height) {
        reportEvent(getPageName(activity), TYPE_CLICK, width, height, xPath, tagName);
    }

    public void bindReporter(StatisticsCallback reporter, String onLineUrl) {
        this.reporter = reporter;
        statisticsManager.setCallback(reporter);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        firstLaunch = true;
        LogUtils.info("TAG" + AppUtils.getCurrentActivityName());
        if (!"MainActivity".equals(AppUtils.getCurrentActivityName())
                && !"WebActivity".equals(AppUtils.getCurrentActivityName())
                && !"FlutterActivityEnter".endsWith(AppUtils.getCurrentActivityName())) {
            AppUtils.setLastActivityName(AppUtils.getCurrentActivityName());
        }
        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded; it is undone when the last activity is destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Swaps in this activity's own start time for the leave event and restores the shared
        // value afterwards, so the visible page's timer is unchanged. Example: A started at 1000,
        // B at 5000, and A destroyed at 9000 reports 8000, not 4000.
        if (!"FlutterActivityEnter".endsWith(activity.getClass().getSimpleName())) {
            long currentStartTime = pageStartTime;
            Long activityStartTime = activityStartTimes.get(activity);
            if (activityStartTime != null) {
                pageStartTime = activityStartTime;
            }
            reportEvent(getPageName(activity), TYPE_LEAVE_PAGE, "", "", "", "");
            pageStartTime = currentStartTime;
        }
        activityStartTimes.remove(activity);
        wrappedActivities.remove(activity.toString());
        assistMaps.hashMap.remove(activity.getClass().getSimpleName());
        assistMaps.mapFragmentLifeCycle.remove(activity.getClass().getSimpleName());
        // An empty name list is treated as the app exiting: unsubscribe, report logout and send
        // the final bean.
        if (assistMaps.hashMap.size() == 0) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            reportEvent(getPageName(activity), TYPE_APP_LOGOUT, "", "", "", "");
            reporter.report(statisticsManager.buildStatisticsBean());
            reporter.onStop();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!wrappedActivities.contains(activity.toString())) {
            // Moves every decor child into one ProxyFrameLayout and adds that frame back to the
            // decor, so clicks anywhere reach onViewClicked. Index 0 is read on each pass because
            // each removal shifts the rest down, and the loop runs for the original child count.
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
            if (contentView != null) {
                int len = contentView.getChildCount();
                ProxyFrameLayout frame = new ProxyFrameLayout(activity);
                for (int i = 0; i < len; i++) {
                    View originView = contentView.getChildAt(0);
                    if (originView != null) {
                        contentView.removeView(originView);
                        frame.addView(originView);
                    }

                }
                frame.setViewOnClick(this);
                contentView.addView(frame);
            }
            wrappedActivities.add(activity.toString());
        }
        recordActivityEntry(activity);
        firstLaunch = false;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        pageStartTime = System.currentTimeMillis();
        activityStartTimes.put(activity, pageStartTime);
        // On a cold start the session id is empty, so this is skipped and appStart is reported
        // from recordActivityEntry instead.
        if (startedCount == 0 && !"".equals(getSessionId())) {
            //app从后台进入前台
            reportEvent(getPageName(activity), TYPE_APP_FOREGROUND, "", "", "", "");
        }
        startedCount++;
        if (activity instanceof FragmentActivity) {
            // A new FragmentLifeCycle is made for each start and registered without recursion, so
            // only fragments of the activity's own support manager are tracked.
            fragmentCallbacks = new FragmentLifeCycle();
            ((FragmentActivity) activity)
                    .getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(fragmentCallbacks, false);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Activity currentActivity = AppUtils.getCurrentActivity();
        String activityName = activity.getClass().getSimpleName();
        // When the stopping activity is not the current one, its name becomes the last activity
        // name, unless it is MainActivity, WebActivity or FlutterActivityEnter.
        if (currentActivity != null && !(currentActivity.getClass().getSimpleName()).equals(activityName)) {
            LogUtils.info(TAG + currentActivity.getClass().getSimpleName() + "-currentActivity-" + activityName);
            if (!"MainActivity".equals(activityName)
                    && !"WebActivity".equals(activityName)
                    && !"FlutterActivityEnter".equals(activityName)) {
                AppUtils.setLastActivityName(activityName);
            }
        }
        startedCount--;
        // When the last started activity stops, the app has gone to the background: report it and
        // send the bean.
        if (startedCount == 0) {
            //app从前台进入后台
            reportEvent(getPageName(activity), TYPE_APP_BACKGROUND, "", "", "", "");
            reporter.report(statisticsManager.buildStatisticsBean());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pageRedirectEventBus(WebPageRedirectEvent event) {
        // A web redirect closes the current URL with its duration, restarts the timer and opens
        // the new URL, all on the main thread.
        if (event != null) {
            reportEvent(event.mCurrentUrl, TYPE_LEAVE_PAGE, "", "", "", "");
            pageStartTime = System.currentTimeMillis();
            reportEvent(event.mNewUrl, TYPE_ENTER_PAGE, "", "", "", "");
        }
    }
}
