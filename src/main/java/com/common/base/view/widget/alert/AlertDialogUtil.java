/*
 * Static helpers that build platform AlertDialogs through a few core methods: showAlert with six
 * arguments for one button, showConfirm with eight for two buttons, showInputAlert, two
 * showListDialog variants, and showForwardDialog. The many other public methods only forward to
 * these. They fill in a null title, cancelable true (false for showErrorDialog), or a null button
 * text. Each core method checks canShow first and does nothing when it fails. Button handlers go
 * through run, which skips null callbacks and passes on any values the dialog yields.
 */
package com.common.base.view.widget.alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.model.im.ConversationInfo;

import java.util.List;

/**
 * The app's message dialogs: one button (alerts, tips) or two (confirmations), each button
 * closing the dialog and then running its callback, if any. A missing button text reads "确定".
 */
public class AlertDialogUtil {
    /**
     * Used by orDefault for the right button of one- and two-button dialogs, and as the fixed
     * positive text of the input dialog.
     */
    private static final String DEFAULT_BUTTON = "确定";

    private static boolean canShow(Context context) {
        // A null context, or an Activity that is finishing, gets no dialog: the methods that
        // return a dialog give null, and the void ones just return.
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    private static String orDefault(String text) {
        // Null and empty both count as missing: orDefault("") and orDefault(null) return "确定",
        // while "OK" stays "OK".
        return TextUtils.isEmpty(text) ? DEFAULT_BUTTON : text;
    }

    private static void run(AlertCallback callback, Object... args) {
        // Without a callback, the button only closes the dialog.
        if (callback != null) {
            callback.call(args);
        }
    }

    /**
     * One button; title may be empty.
     */
    public static AlertDialog showAlert(Context context, String title, CharSequence message, String buttonText,
                                        boolean cancelable, AlertCallback callback) {
        if (!canShow(context)) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(orDefault(buttonText), (dialog, which) -> run(callback));
        // An empty or null title leaves the builder's title unset.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // builder.show() creates and shows the dialog, and the returned handle lets callers
        // dismiss it later.
        return builder.show();
    }

    /**
     * Two buttons: left (negative) and right (positive).
     */
    public static AlertDialog showConfirm(Context context, String title, boolean cancelable, CharSequence message,
                                          String leftText, AlertCallback left, String rightText, AlertCallback right) {
        if (!canShow(context)) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(leftText, (dialog, which) -> run(left))
                .setPositiveButton(orDefault(rightText), (dialog, which) -> run(right));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    public static void showAlert(Context context, String message, AlertCallback callback) {
        // Message-only form: no title, the default button text, and cancelable.
        showAlert(context, null, message, null, true, callback);
    }

    public static void showAlert(Context context, String title, String message, String buttonText, AlertCallback callback) {
        showAlert(context, title, message, buttonText, true, callback);
    }

    /**
     * A notice with its own button text; title may be null.
     */
    public static void showAlert(Context context, String message, String buttonText, boolean cancelable, String title,
                                 AlertCallback callback) {
        // The same as the six-argument showAlert, with message and title taken from other argument
        // positions.
        showAlert(context, title, message, buttonText, cancelable, callback);
    }

    public static void showDialog(Context context, String message, String buttonText, boolean cancelable, String title,
                                  AlertCallback callback) {
        showAlert(context, title, message, buttonText, cancelable, callback);
    }

    public static void showTip(Context context, String message, String buttonText, boolean cancelable, String title,
                               AlertCallback callback) {
        showAlert(context, title, message, buttonText, cancelable, callback);
    }

    public static void show(Context context, String message, AlertCallback callback) {
        showAlert(context, message, callback);
    }

    public static void show(Context context, String message, String buttonText, AlertCallback callback) {
        showAlert(context, null, message, buttonText, true, callback);
    }

    public static void show(Activity activity, String title, String message, String buttonText, boolean cancelable,
                            AlertCallback callback) {
        showAlert(activity, title, message, buttonText, cancelable, callback);
    }

    public static void show(Context context, CharSequence message, String leftText, AlertCallback left, String rightText,
                            AlertCallback right) {
        // No title and cancelable, like the other two-button shortcuts below.
        showConfirm(context, null, true, message, leftText, left, rightText, right);
    }

    public static void showAlertDialog(Context context, String title, String message, String buttonText,
                                       boolean cancelable, AlertCallback callback) {
        showAlert(context, title, message, buttonText, cancelable, callback);
    }

    public static void showTipDialog(Context context, String message, AlertCallback callback) {
        showAlert(context, message, callback);
    }

    public static void showTipDialog(Context context, String title, CharSequence content, String buttonText,
                                     AlertCallback callback) {
        showAlert(context, title, content, buttonText, true, callback);
    }

    public static void showErrorDialog(Context context, String title, String message, String buttonText,
                                       AlertCallback callback) {
        // Not cancelable, so back presses and outside touches leave the dialog open and only the
        // button closes it.
        showAlert(context, title, message, buttonText, false, callback);
    }

    public static void showConfirm(Context context, CharSequence message, String leftText, AlertCallback left,
                                   String rightText, AlertCallback right) {
        showConfirm(context, null, true, message, leftText, left, rightText, right);
    }

    public static void showConfirmDialog(Context context, CharSequence message, String leftText, AlertCallback left,
                                         String rightText, AlertCallback right) {
        showConfirm(context, null, true, message, leftText, left, rightText, right);
    }

    public static void showConfirmDialog(Context context, String title, boolean cancelable, CharSequence message,
                                         String leftText, AlertCallback left, String rightText, AlertCallback right) {
        showConfirm(context, title, cancelable, message, leftText, left, rightText, right);
    }

    public static void showDialog(Context context, CharSequence message, String leftText, AlertCallback left,
                                  String rightText, AlertCallback right) {
        showConfirm(context, null, true, message, leftText, left, rightText, right);
    }

    public static void showDialog(Context context, String title, boolean cancelable, CharSequence message,
                                  String leftText, AlertCallback left, String rightText, AlertCallback right) {
        showConfirm(context, title, cancelable, message, leftText, left, rightText, right);
    }

    public static void showOptionDialog(Context context, CharSequence message, String leftText, AlertCallback left,
                                        String rightText, AlertCallback right) {
        showConfirm(context, null, true, message, leftText, left, rightText, right);
    }

    public static void showTwoButtonAlert(Context context, CharSequence message, String leftText, AlertCallback left,
                                          String rightText, AlertCallback right) {
        showConfirm(context, null, true, message, leftText, left, rightText, right);
    }

    public static void showChoiceDialog(Context context, CharSequence message, String leftText, AlertCallback left,
                                        String rightText, AlertCallback right) {
        showConfirm(context, null, true, message, leftText, left, rightText, right);
    }

    /**
     * Asks for one line of text, shown with hint; the right button's callback receives it.
     */
    public static void showInputAlert(Context context, String title, String hint, AlertCallback callback) {
        if (!canShow(context)) {
            return;
        }
        // The positive handler captures the EditText and reads it when clicked, so the callback
        // gets the text as typed at that moment, for example "abc" as args[0].
        EditText input = new EditText(context);
        input.setHint(hint);
        // The cancel button is given no listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton(DEFAULT_BUTTON, (dialog, which) -> run(callback, input.getText().toString()))
                .show();
    }

    /**
     * A list to look at (for example the texts read from a code); the right button's callback
     * receives the list.
     */
    public static void showListDialog(Context context, String title, List<String> items, String leftText,
                                      AlertCallback left, String rightText, AlertCallback right) {
        if (!canShow(context)) {
            return;
        }
        // setItems with a null listener sets no tap handler, so the entries are there to read and
        // tapping one does nothing.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), null)
                .setNegativeButton(leftText, (dialog, which) -> run(left))
                .setPositiveButton(orDefault(rightText), (dialog, which) -> run(right, items))
                .show();
    }

    /**
     * A list to pick one item from; the right button hands the picked item to listener.
     */
    public static void showListDialog(Context context, String title, List<String> items, String leftText,
                                      AlertCallback left, String rightText, AlertCallback right,
                                      ActionDialog.OnActionListener listener) {
        if (!canShow(context)) {
            return;
        }
        // A one-element array lets the choice lambda write the index that the button lambda reads.
        // It starts at 0 to match the item checked when the dialog opens.
        final int[] picked = {0};
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items.toArray(new String[0]), 0, (dialog, which) -> picked[0] = which)
                .setNegativeButton(leftText, (dialog, which) -> run(left))
                .setPositiveButton(orDefault(rightText), (dialog, which) -> {
                    // The right callback runs before listener, and both get the same text: picking
                    // the third of ["a","b","c"] sends "c" to each.
                    run(right, items.get(picked[0]));
                    if (listener != null) {
                        listener.onSendTextFromWeb(items.get(picked[0]));
                    }
                })
                .show();
    }

    /**
     * Forwards message to the chosen conversations (ForwardMessageDialog).
     */
    public static void showForwardDialog(Context context, String title, List<ConversationInfo> conversations,
                                         ChatMessageInfoBean message, String leftText, AlertCallback left,
                                         String rightText, AlertCallback right) {
        if (!canShow(context)) {
            return;
        }
        // Button texts and callbacks go to ForwardMessageDialog's constructor, and the
        // conversations and message are set before show().
        ForwardMessageDialog dialog = new ForwardMessageDialog(context, leftText, left, rightText, right);
        dialog.setConversations(conversations);
        dialog.setMessage(message);
        dialog.show();
    }
}
