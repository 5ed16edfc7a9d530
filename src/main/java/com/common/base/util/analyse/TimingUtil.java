package com.common.base.util.analyse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

/**
 * A stopwatch for the time spent on something (watching a video, writing a case), in seconds.
 * start and pause may alternate; with a name, saveTiming keeps the time so that a later
 * TimingUtil of the same name (a reopened draft) goes on from it, and endTiming forgets it.
 */
public class TimingUtil {
    private static final String KEY_ELAPSED = "elapsed";
    private final SharedPreferences prefs;
    private long elapsedMillis;
    private long startedAt;

    public TimingUtil(Context context, String name) {
        prefs = TextUtils.isEmpty(name) || context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
        elapsedMillis = prefs == null ? 0 : prefs.getLong(KEY_ELAPSED, 0);
    }

    public void start() {
        if (startedAt == 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        if (startedAt != 0) {
            elapsedMillis += SystemClock.elapsedRealtime() - startedAt;
            startedAt = 0;
        }
    }

    private long currentMillis() {
        return elapsedMillis + (startedAt == 0 ? 0 : SystemClock.elapsedRealtime() - startedAt);
    }

    /**
     * Seconds counted so far, the running stretch included.
     */
    public long getDuration() {
        return currentMillis() / 1000;
    }

    public long getElapsed() {
        return getDuration();
    }

    public long getElapsedTime() {
        return getDuration();
    }

    /**
     * Keeps the time counted so far under the name.
     */
    public void saveTiming() {
        if (prefs != null) {
            prefs.edit().putLong(KEY_ELAPSED, currentMillis()).apply();
        }
    }

    public void saveElapsedTime() {
        saveTiming();
    }

    public void record() {
        saveTiming();
    }

    /**
     * Stops, forgets the kept time and returns the seconds counted.
     */
    public long endTiming() {
        pause();
        long seconds = elapsedMillis / 1000;
        elapsedMillis = 0;
        if (prefs != null) {
            prefs.edit().remove(KEY_ELAPSED).apply();
        }
        return seconds;
    }
}
