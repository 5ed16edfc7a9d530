/*
 * Every public method ends in toast(), which drops empty text, picks the application context of
 * the given context or, when there is none, the application from Utils, and shows the toast on the
 * main thread, posting to it when called from another thread. The many variants differ only in
 * name and in the context and length they pass; success, warning and error look the same.
 * showDebugMessage alone adds a condition, the debuggable flag of the application.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Shows short or long toasts, on the main thread, with the given context or the application's.
 */
public class ToastUtils {
    /**
     * Bound to the main looper, so posted toasts run on the main thread whichever thread calls.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void toast(Context context, CharSequence text, int duration) {
        // Null or zero-length text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The application context is taken so a posted toast holds no activity; with a null
        // context this falls back to Utils.getApp(), which is null until Utils.init has run.
        Context ctx = context != null ? context.getApplicationContext() : Utils.getApp();
        // With no context given and Utils not yet initialised, nothing is shown.
        if (ctx == null) {
            return;
        }
        // On the main thread the toast shows at once; elsewhere it is posted, because
        // Toast.makeText needs a looper on the thread that calls it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, text, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(ctx, text, duration).show());
        }
    }

    public static void show(CharSequence text) {
        toast(null, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * duration is a Toast length; null gives the short one.
     */
    public static void show(Context context, CharSequence text, Integer duration) {
        // Any other integer is passed to Toast unchanged.
        toast(context, text, duration != null ? duration : Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showLong(CharSequence text) {
        toast(null, text, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_LONG);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showTip(CharSequence text) {
        show(text);
    }

    public static void showTip(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showSuccess(CharSequence text) {
        show(text);
    }

    public static void showSuccess(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showWarning(CharSequence text) {
        show(text);
    }

    public static void showWarning(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showError(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showErrorMessage(CharSequence text) {
        show(text);
    }

    public static void showFailure(CharSequence text) {
        show(text);
    }

    public static void showFailure(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showFailedToast(CharSequence text) {
        show(text);
    }

    public static void showFailedToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showGlobalToast(CharSequence text) {
        show(text);
    }

    public static void showInContext(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showWithContext(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showInFragment(Fragment fragment, CharSequence text) {
        // A fragment not attached to a host gives a null context, and the toast then falls back to
        // the application.
        show(fragment.getContext(), text);
    }

    /** Shown only when the application is debuggable. */
    public static void showDebugMessage(CharSequence text) {
        // The null check keeps this quiet before Utils.init; FLAG_DEBUGGABLE comes from the
        // manifest's debuggable attribute, so release builds show nothing.
        if (Utils.getApp() != null && (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            show(text);
        }
    }
}
