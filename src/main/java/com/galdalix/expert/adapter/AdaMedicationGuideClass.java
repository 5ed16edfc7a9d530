/*
 * Shows one line per medicine record of a class, taking the text from its name field, with the
 * records kept and indexed by the MAdapter base.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.json.MedicationGuideClassJson;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The medicines of one class, by name.
 */
public class AdaMedicationGuideClass extends MAdapter<MedicationGuideClassJson.MedicinalInfos> {

    public AdaMedicationGuideClass(Context context, List<MedicationGuideClassJson.MedicinalInfos> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only for a fresh row; simple_list_item_1's root is a TextView, so the text
            // can be set by casting convertView, whether new or recycled.
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        MedicationGuideClassJson.MedicinalInfos item = get(position);
        ((TextView) convertView).setText(item.name);
        return convertView;
    }
}
