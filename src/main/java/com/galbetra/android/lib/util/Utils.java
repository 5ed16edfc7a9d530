/*
 * Keeps the application and, through lifecycle callbacks registered on it, a list of live
 * activities plus a count of started ones. An activity joins the list when created, moves to the
 * end each time it resumes, and leaves when destroyed, so the last element is the most recently
 * resumed. The count rises on each start and falls on each stop, and a value above zero means some
 * activity is visible.
 */
package com.galbetra.android.lib.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Holds the application and the stack of live activities; {@link #init(Application)} is called by the application
 * (again by each new one, as a test's host makes).
 */
public class Utils {
    /**
     * Null until init is called.
     */
    private static Application app;
    private static final LinkedList<Activity> ACTIVITY_STACK = new LinkedList<>();
    private static int startedCount;

    public static void init(Application application) {
        // Returning for the same application keeps the callbacks from being registered twice,
        // which would add each activity twice and double the count.
        if (app == application) {
            return;
        }
        app = application;
        // A new application starts from an empty list and a zero count.
        ACTIVITY_STACK.clear();
        startedCount = 0;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITY_STACK.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // the resumed activity is the top one
                ACTIVITY_STACK.remove(activity);
                // Removing first and then adding moves the activity to the end; an activity
                // created before init enters the list here on its first resume.
                ACTIVITY_STACK.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITY_STACK.remove(activity);
            }
        });
    }

    public static Application getApp() {
        return app;
    }

    /**
     * This returns the live list itself, so changing it changes what getTopActivity gives.
     */
    public static LinkedList<Activity> getActivityStack() {
        return ACTIVITY_STACK;
    }

    static Activity getTopActivity() {
        return ACTIVITY_STACK.isEmpty() ? null : ACTIVITY_STACK.getLast();
    }

    /**
     * For example, A starts, B starts over it, then A stops: the count goes 1, 2, 1 and the app is
     * still in the foreground.
     */
    static boolean isForeground() {
        return startedCount > 0;
    }
}
