package com.common.base.util.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.List;

import callback.ResultCallback;

/**
 * A drop-down of options under a view (a filter or a field's value): the current choice is
 * marked, and picking one shows it in the anchor and hands it to the callback.
 */
public class TabFilterHelper {

    public static void showFilterPopup(Context context, String current, List<String> options, TextView anchor,
                                       ResultCallback<String> callback) {
        if (options == null || options.isEmpty() || anchor == null) {
            return;
        }
        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, options));
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            String chosen = options.get(position);
            anchor.setText(chosen);
            popup.dismiss();
            if (callback != null) {
                callback.call(chosen);
            }
        });
        popup.show();
        int index = options.indexOf(current);
        if (index >= 0 && popup.getListView() != null) {
            popup.getListView().setChoiceMode(android.widget.AbsListView.CHOICE_MODE_SINGLE);
            popup.getListView().setItemChecked(index, true);
        }
    }

    public static void showSelectPopup(Context context, String current, List<String> options, TextView anchor,
                                       ResultCallback<String> callback) {
        showFilterPopup(context, current, options, anchor, callback);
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
