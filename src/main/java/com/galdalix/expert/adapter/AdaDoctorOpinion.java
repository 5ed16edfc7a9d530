/*
 * Lists doctor-opinion topics by title on single-TextView rows; setList replaces the whole
 * contents at once.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.json.LDoctorOpinion;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The opinion topics of doctors, by title.
 */
public class AdaDoctorOpinion extends MAdapter<LDoctorOpinion.TopicInfoList> {

    public AdaDoctorOpinion(Context context, List<LDoctorOpinion.TopicInfoList> list) {
        super(context, list);
    }

    /** Shows these items instead. */
    public void setList(List<LDoctorOpinion.TopicInfoList> items) {
        // Clearing first makes the new items replace the old ones rather than join them.
        clear();
        AddAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // get reads from the adapter's current items, so after setList it returns the new topics.
        LDoctorOpinion.TopicInfoList item = get(position);
        ((TextView) convertView).setText(item.title);
        return convertView;
    }
}
