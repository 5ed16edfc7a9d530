/*
 * Counts start and stop callbacks to track whether any activity of the app is started, and tells
 * listeners at the edges: 0 to 1 is foreground, 1 to 0 is background. There is one shared
 * instance. init registers it with the application once, while getInstance only creates it, so no
 * callbacks arrive until init has run. Listeners sit in a copy-on-write list, so adding or
 * removing one during a notification does not disturb the loop.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用切到后台（最后一个页面停止）与回到前台（第一个页面开始）时通知各监听者
 */
public class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    private static AppLifecycleObserver instance;
    private final List<ForegroundCallback> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;
    private boolean registered;

    public interface ForegroundCallback {
        void onBecameForeground();

        void onBecameBackground();
    }

    /**
     * 首次调用时向 application 注册，之后返回同一个实例
     */
    public static synchronized AppLifecycleObserver init(Application application) {
        if (instance == null) {
            instance = new AppLifecycleObserver();
        }
        if (!instance.registered) {
            instance.registered = true;
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static synchronized AppLifecycleObserver getInstance() {
        if (instance == null) {
            instance = new AppLifecycleObserver();
        }
        return instance;
    }

    public void addListener(ForegroundCallback listener) {
        // Duplicates are ignored, so a listener is notified once per edge.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ForegroundCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old count: starting A then B goes 0 to 1 (notify), then 1 to 2
        // (silent).
        if (startedCount++ == 0) {
            for (ForegroundCallback listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when a stop arrives without a matching
        // start, such as for an activity started before registration.
        if (startedCount > 0 && --startedCount == 0) {
            for (ForegroundCallback listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
