/*
 * Logs every lifecycle event of one fragment under pageName and turns resume, pause and stop into
 * page trace records. Each record uses the path ActivitySimpleName/FragmentSimpleName, taken from
 * the fragment given to the constructor and not from the LifecycleOwner passed to the callbacks.
 * The annotated methods run only after the observer has been added to a Lifecycle.
 */
package com.galdalix.expert.statistics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.annotation.NonNull;

import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.NetworkUtils;

/**
 * Fragment生命周期监听
 */
public class FragmentLifecycleObserver implements LifecycleObserver {
    private String pageName;
    /**
     * These three strings are sent verbatim as the event type of the trace record.
     */
    private final String enterPageStatus = "enterPage";//进入页面
    private final String backgroundPageStatus = "backgraoundpage"; //页面在后台
    private final String leavePageStatus = "leavePage";//离开页面

    private Fragment fragment;
    private boolean active = true;

    public FragmentLifecycleObserver(String pageName, Fragment fragment) {
        this.pageName = pageName;
        this.fragment = fragment;
    }

    /**
     * Page events carry no size, xpath or event code, so those are empty, and the session id goes
     * into lastPathname. requireActivity throws IllegalStateException if the fragment is no longer
     * attached.
     */
    private void reportPageStatus(String pageStatus) {
        String tracePath = fragment.requireActivity().getClass().getSimpleName() + "/" + fragment.getClass().getSimpleName();
        LogUtils.error("Statistics: " + fragment.requireActivity().getClass().getSimpleName() + "/" + fragment.getClass().getSimpleName() + " pageStatus: " + pageStatus);
        new TraceRecorder.TraceBuilder().setPathname(tracePath)
                .setEventType(pageStatus)
                .setWidth("")
                .setHeight("")
                .setXpath("")
                .setNetworkType(NetworkUtils.getNetworkType(AppContextHolder.getInstance().getContext()).toString())
                .setEventCode("")
                .setLastPathname(AppUtils.getSessionId())
                .build();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onAny(@NonNull LifecycleOwner owner) {
        // ON_ANY runs for every event alongside the specific handler, so each event is logged
        // twice.
        LogUtils.d("FragmentLifecycleObserver", pageName + " ===>onAny");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NonNull LifecycleOwner owner) {
        LogUtils.d("FragmentLifecycleObserver", pageName + " ===>onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NonNull LifecycleOwner owner) {
        LogUtils.d("FragmentLifecycleObserver", pageName + " ===>onDestroy");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(@NonNull LifecycleOwner owner) {
        LogUtils.d("FragmentLifecycleObserver", pageName + " ===>onPause");
        // Leaving the screen reports the background status here and the leave status again at
        // ON_STOP, so one exit produces two records.
        reportPageStatus(backgroundPageStatus);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(@NonNull LifecycleOwner owner) {
        LogUtils.d("FragmentLifecycleObserver", pageName + " ===>onResume");
        // Every resume, including a return from the background, counts as entering the page.
        reportPageStatus(enterPageStatus);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart(@NonNull LifecycleOwner owner) {
        LogUtils.d("FragmentLifecycleObserver", pageName + " ===>onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(@NonNull LifecycleOwner owner) {
        LogUtils.d("FragmentLifecycleObserver", pageName + " ===>onStop");
        reportPageStatus(leavePageStatus);
    }
}
