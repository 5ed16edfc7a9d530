/*
 * Shows each string as it is on one line, so the same adapter serves any plain list of names.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * Rows of plain text: the hospitals, departments, titles or article types to choose from.
 */
public class AdaChoseHospital extends MAdapter<String> {

    public AdaChoseHospital(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; parent is passed
            // only so that the row's layout params fit it.
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        String item = get(position);
        ((TextView) convertView).setText(item);
        return convertView;
    }
}
