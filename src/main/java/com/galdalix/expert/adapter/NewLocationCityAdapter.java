/*
 * Lists ProvinceCity records, one line each with getPlace_name, kept and indexed by the MAdapter
 * base.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.json.ProvinceCity;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The provinces of region.xml, by name.
 */
public class NewLocationCityAdapter extends MAdapter<ProvinceCity> {

    public NewLocationCityAdapter(Context context, List<ProvinceCity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated from simple_list_item_1; its root is a TextView, so the
        // cast holds for new and recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ProvinceCity item = get(position);
        ((TextView) convertView).setText(item.getPlace_name());
        return convertView;
    }
}
