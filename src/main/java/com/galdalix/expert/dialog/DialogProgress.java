/*
 * Keeps at most one progress dialog in a static field: showing a new one first dismisses any
 * dialog still open.
 */
package com.galdalix.expert.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** The one progress dialog shown while an upload runs. */
public class DialogProgress {
    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context, String message) {
        hideProgressDialog();
        // Indeterminate, with no title, and not cancelable by the user.
        dialog = ProgressDialog.show(context, null, message, true, false);
    }

    public static void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
