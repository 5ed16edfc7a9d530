/*
 * Lists CityBean records, one line each with getName, held by the MAdapter base.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.json.CityBean;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The cities of a province of province_data.xml, by name.
 */
public class ProCityAdapter extends MAdapter<CityBean> {

    public ProCityAdapter(Context context, List<CityBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fresh rows come from simple_list_item_1 and recycled rows are reused; either way the
        // root is a TextView, as the cast expects.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        CityBean item = get(position);
        ((TextView) convertView).setText(item.getName());
        return convertView;
    }
}
