/*
 * Lists area records for a filter, one line each showing the name field, with the items kept by
 * the MAdapter base.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.json.SystemInfoJson;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The areas to filter doctors by.
 */
public class AdaPopFamousDoctorAreaSelect extends MAdapter<SystemInfoJson.AreaItem> {

    public AdaPopFamousDoctorAreaSelect(Context context, List<SystemInfoJson.AreaItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated; simple_list_item_1 has a TextView root, which the cast
        // below needs.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        SystemInfoJson.AreaItem item = get(position);
        ((TextView) convertView).setText(item.name);
        return convertView;
    }
}
