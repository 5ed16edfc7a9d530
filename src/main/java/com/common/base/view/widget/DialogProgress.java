/*
 * Holds at most one static dialog at a time. Every show variant funnels into display, which first
 * dismisses the current dialog, then builds a vertical panel of optional picture, optional spinner
 * and optional message. The finished-state variants only drop the spinner, and each hide or
 * dismiss alias goes through dismiss.
 */
package com.common.base.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One progress dialog for the whole app: a spinner (with a message or a picture), or a finished
 * state's picture. Showing it again replaces the one on screen; dismiss closes it.
 */
public class DialogProgress {
    /**
     * Shared by all callers; whichever show call came last owns it.
     */
    private static Dialog dialog;

    private static void display(Context context, int imageRes, String message, boolean spinning) {
        // Dismissing first keeps only one dialog on screen, even when the new one is not shown.
        dismiss();
        // For a finishing activity nothing new is shown, although the old dialog has already been
        // closed.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 24dp in pixels, for example 72px at density 3.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.parseColor("#CC000000"));
        // A resource id of 0 means no picture.
        if (imageRes != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(imageRes);
            content.addView(image);
        }
        if (spinning) {
            content.addView(new ProgressBar(context));
        }
        if (message != null) {
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setText(message);
            content.addView(text);
        }
        dialog = new Dialog(context);
        dialog.setContentView(content);
        // Back and outside taps cannot close it; only dismiss does.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the panel's own dark background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static void showDialog(Context context) {
        display(context, 0, null, true);
    }

    public static void showProgressDialog(Context context, String message) {
        display(context, 0, message, true);
    }

    /**
     * A working state shown by its picture, with the spinner.
     */
    public static void showProgress(Context context, int imageRes) {
        display(context, imageRes, null, true);
    }

    public static void show(Context context) {
        showDialog(context);
    }

    public static void show(Context context, int imageRes) {
        showProgress(context, imageRes);
    }

    /**
     * With spinning false this is the same as showResult.
     */
    public static void show(Context context, int imageRes, boolean spinning) {
        display(context, imageRes, null, spinning);
    }

    /**
     * A finished state shown by its picture, without the spinner.
     */
    public static void showResult(Context context, int imageRes) {
        display(context, imageRes, null, false);
    }

    public static void showDone(Context context, int imageRes) {
        showResult(context, imageRes);
    }

    public static void showComplete(Context context, int imageRes) {
        showResult(context, imageRes);
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // Its window is already gone with its activity.
            }
            // The field is cleared even when dismissing threw, so a later dismiss does nothing.
            dialog = null;
        }
    }

    public static void dismissDialog() {
        dismiss();
    }

    public static void hideProgressDialog() {
        dismiss();
    }

    public static void hide() {
        dismiss();
    }
}
