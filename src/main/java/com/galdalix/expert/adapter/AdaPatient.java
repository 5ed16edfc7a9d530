/*
 * Lists patient records, one line each with the patient's name field, stored and indexed by the
 * MAdapter base.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.json.PatientListJson;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The patients whose health records the user keeps, by name.
 */
public class AdaPatient extends MAdapter<PatientListJson.Patient> {

    public AdaPatient(Context context, List<PatientListJson.Patient> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fresh rows come from simple_list_item_1, whose root TextView is what the cast expects;
        // recycled rows are reused as they are.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        PatientListJson.Patient item = get(position);
        ((TextView) convertView).setText(item.name);
        return convertView;
    }
}
