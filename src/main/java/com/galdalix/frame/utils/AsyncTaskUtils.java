package com.galdalix.frame.utils;

import android.os.AsyncTask;

/**
 * Runs a call off the main thread: pCallEarliest first on the main thread, then pCallable in the
 * background, then pCallback on the main thread with what it returned (null if it threw).
 */
public class AsyncTaskUtils {

    public static <T> void doAsync(final CallEarliest<T> pCallEarliest, final Callable<T> pCallable,
                                   final Callback<T> pCallback) {
        new AsyncTask<Void, Void, T>() {
            @Override
            protected void onPreExecute() {
                if (pCallEarliest == null) return;
                try {
                    pCallEarliest.onCallEarliest();
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }

            @Override
            protected T doInBackground(Void... params) {
                try {
                    return pCallable.call(null);
                } catch (Exception e) {
                    LogUtils.error(e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(T result) {
                if (pCallback != null) pCallback.onCallback(result);
            }
        }.execute();
    }
}
