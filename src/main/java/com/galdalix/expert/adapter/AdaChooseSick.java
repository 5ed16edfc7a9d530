/*
 * Shows each disease entry as one line of its diseaseName, using the platform's single-TextView
 * row layout.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.json.SickEncycJson;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The diseases of the chosen department, by name.
 */
public class AdaChooseSick extends MAdapter<SickEncycJson.Data> {

    public AdaChooseSick(Context context, List<SickEncycJson.Data> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its text is replaced, so a row scrolled into
        // view needs no new inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        SickEncycJson.Data item = get(position);
        ((TextView) convertView).setText(item.diseaseName);
        return convertView;
    }
}
