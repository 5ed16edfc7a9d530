/*
 * Lists consultation-mode records for a filter, one line each with the name field, stored by the
 * MAdapter base.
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
 * The ways of consulting to filter doctors by.
 */
public class AdaPopFamousDoctorFangshiSelect extends MAdapter<SystemInfoJson.InquiryModeItem> {

    public AdaPopFamousDoctorFangshiSelect(Context context, List<SystemInfoJson.InquiryModeItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1 is inflated only when no row is recycled; its root is a TextView, so
        // casting convertView works either way.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        SystemInfoJson.InquiryModeItem item = get(position);
        ((TextView) convertView).setText(item.name);
        return convertView;
    }
}
