/*
 * Shows one line per medication-guide record, using its priType field as the text, with entries
 * stored by the MAdapter base.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.json.MedicationGuideJson;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The medicine classes of the medication guide, by class.
 */
public class AdaMedicationGuideA_Z extends MAdapter<MedicationGuideJson.Data> {

    public AdaMedicationGuideA_Z(Context context, List<MedicationGuideJson.Data> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // A row is inflated from simple_list_item_1 only when none is recycled; that layout's root
        // is a TextView, so the cast holds for both new and reused rows.
        MedicationGuideJson.Data item = get(position);
        ((TextView) convertView).setText(item.priType);
        return convertView;
    }
}
