/*
 * Lists hospital records, one line each showing getName, with the records kept and indexed by the
 * MAdapter base.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.json.HospitalData;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The hospitals the server lists, by name.
 */
public class AdaNewChoseHospital extends MAdapter<HospitalData> {

    public AdaNewChoseHospital(Context context, List<HospitalData> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated from simple_list_item_1 only when nothing is recycled; its root is a
        // TextView, and the cast relies on that.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        HospitalData item = get(position);
        ((TextView) convertView).setText(item.getName());
        return convertView;
    }
}
