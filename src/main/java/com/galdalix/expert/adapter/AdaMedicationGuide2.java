/*
 * Shows one line of text per child entry of a medication-guide group, holding the entries in the
 * MAdapter base and reading them back through get.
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
 * The medicines of one group of the medication guide, by name.
 */
public class AdaMedicationGuide2 extends MAdapter<MedicationGuideJson.ChildrenList> {

    public AdaMedicationGuide2(Context context, List<MedicationGuideJson.ChildrenList> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // simple_list_item_1 has a bare TextView as its root, and the cast below relies on
            // that; a recycled row is reused without inflating.
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        MedicationGuideJson.ChildrenList item = get(position);
        ((TextView) convertView).setText(item.name);
        return convertView;
    }
}
