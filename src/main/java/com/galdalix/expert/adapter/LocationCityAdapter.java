/*
 * Lists LocationCityBean records, one line each showing getCityValue, with the list held by the
 * MAdapter base.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.json.LocationCityBean;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The provinces of province_data.xml, by name.
 */
public class LocationCityAdapter extends MAdapter<LocationCityBean> {

    public LocationCityAdapter(Context context, List<LocationCityBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row comes from simple_list_item_1 only when none is recycled; that layout's root
        // TextView makes the cast below valid.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        LocationCityBean item = get(position);
        ((TextView) convertView).setText(item.getCityValue());
        return convertView;
    }
}
