package com.example.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Lets the user pick one value for a label of a case form: a time unit (age or duration), one of
 * a list of options, or a unit from a popup under the label. The picked value is written into
 * the label.
 */
public class PickerHelper {

    public interface OnOptionSelectedListener {
        void onSelected(String value);
    }

    /**
     * Age units are 岁/月/天, duration units 年/月/天, as the case forms map them to codes.
     */
    public void showTimeUnitPicker(Context context, TextView target, boolean isAge) {
        List<String> units = isAge ? Arrays.asList("岁", "月", "天") : Arrays.asList("年", "月", "天");
        showOptionPicker(context, units, target, null);
    }

    public void showOptionPicker(Context context, List<String> options, TextView target, OnOptionSelectedListener listener) {
        if (options == null || options.isEmpty()) {
            return;
        }
        String[] items = options.toArray(new String[0]);
        new AlertDialog.Builder(context).setItems(items, (dialog, which) -> {
            target.setText(items[which]);
            if (listener != null) {
                listener.onSelected(items[which]);
            }
        }).show();
    }

    /**
     * Shows the units in a popup under the label; null when there is nothing to pick.
     */
    public PopupWindow showPopup(Context context, TextView target, List<String> units) {
        if (units == null || units.isEmpty()) {
            return null;
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, units));
        PopupWindow popup = new PopupWindow(listView, Math.max(target.getWidth(), 200), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            target.setText(units.get(position));
            popup.dismiss();
        });
        popup.showAsDropDown(target);
        return popup;
    }
}
