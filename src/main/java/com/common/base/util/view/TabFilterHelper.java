/*
 * Shows a list of strings in a ListPopupWindow anchored to a view, with the current value marked.
 * showFilterPopup does all the work; the other public methods forward to it, and one overload also
 * dims the activity's window while the list is open and restores it on dismiss. A pick is written
 * into the anchor when it is a TextView, the popup is closed, and then the callback gets the
 * string.
 */
package com.common.base.util.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.List;

import callback.ResultCallback;

/**
 * A drop-down of options under a view (a filter or a field's value): the current choice is
 * marked, and picking one shows it in the anchor (when it is a text) and hands it to the callback.
 */
public class TabFilterHelper {

    public static ListPopupWindow showFilterPopup(Context context, String current, List<String> options, View anchor,
                                                  ResultCallback<String> callback) {
        // Nothing is shown and null is returned for a null or empty list or a null anchor; the
        // dimming overload checks for that null.
        if (options == null || options.isEmpty() || anchor == null) {
            return null;
        }
        ListPopupWindow popup = new ListPopupWindow(context);
        // The single-choice row layout draws a radio mark; which row is checked is set only after
        // show().
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, options));
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter is built on this same list, so the position indexes it directly.
            String chosen = options.get(position);
            if (anchor instanceof TextView) {
                ((TextView) anchor).setText(chosen);
            }
            // Dismissed before the callback runs, so on the dimming overload the window is already
            // back to full alpha when the callback sees the pick.
            popup.dismiss();
            if (callback != null) {
                callback.call(chosen);
            }
        });
        popup.show();
        // The list view exists only after show(). indexOf uses equals and takes the first match; a
        // null or unknown current gives -1 and no row is marked.
        int index = options.indexOf(current);
        if (index >= 0 && popup.getListView() != null) {
            // The choice mode must be single for setItemChecked to draw the mark.
            popup.getListView().setChoiceMode(android.widget.AbsListView.CHOICE_MODE_SINGLE);
            popup.getListView().setItemChecked(index, true);
        }
        return popup;
    }

    public static void showSelectPopup(Context context, String current, List<String> options, View anchor,
                                       ResultCallback<String> callback) {
        showFilterPopup(context, current, options, anchor, callback);
    }

    /**
     * The screen behind is dimmed to backgroundAlpha while the options show.
     */
    public static void showSelectPopup(Context context, String current, List<String> options, View anchor,
                                       float backgroundAlpha, ResultCallback<String> callback) {
        ListPopupWindow popup = showFilterPopup(context, current, options, anchor, callback);
        // Dimming happens only when a popup was shown and the context is an Activity; otherwise
        // this acts like the plain overload.
        if (popup != null && context instanceof Activity) {
            setWindowAlpha((Activity) context, backgroundAlpha);
            // Any dismiss, whether by a pick or a tap outside, puts the window back to alpha 1.
            popup.setOnDismissListener(() -> setWindowAlpha((Activity) context, 1f));
        }
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The alpha applies to the whole window, e.g. 0.5f shows it half transparent behind the
        // list.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static void showSelectDialog(Context context, String current, List<String> options, TextView anchor,
                                        ResultCallback<String> callback) {
        showFilterPopup(context, current, options, anchor, callback);
    }

    public static void showOptionPicker(Context context, String current, List<String> options, TextView anchor,
                                        ResultCallback<String> callback) {
        showFilterPopup(context, current, options, anchor, callback);
    }
}
