/*
 * Puts plain text on the primary clip; the toast variants copy first and only then show the
 * message through ToastUtils, and copy is another name for copyText.
 */
package com.galbetra.android.lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies text to the system clipboard, with a toast when one is given.
 */
public class ClipboardUtils {

    public static void copyText(Context context, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries no label, only the text.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static void copyText(Context context, CharSequence text, CharSequence toast) {
        copyText(context, text);
        ToastUtils.show(context, toast);
    }

    public static void copy(Context context, CharSequence text) {
        copyText(context, text);
    }

    public static void copy(Context context, CharSequence text, CharSequence toast) {
        copyText(context, text, toast);
    }
}
