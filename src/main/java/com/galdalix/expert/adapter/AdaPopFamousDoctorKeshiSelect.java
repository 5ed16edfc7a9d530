/*
 * Lists department records by name and keeps one marked position; setPositon stores it and
 * redraws, and getView marks the matching row.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.json.DepatermentJson;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The departments to filter doctors by; the chosen one is marked.
 */
public class AdaPopFamousDoctorKeshiSelect extends MAdapter<DepatermentJson.Data> {
    /**
     * Positions start at 0, so -1 matches none, and nothing is marked until setPositon is called.
     */
    private int selected = -1;


    public AdaPopFamousDoctorKeshiSelect(Context context, List<DepatermentJson.Data> list) {
        super(context, list);
    }

    /** Marks the row at position as the chosen one. */
    public void setPositon(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        DepatermentJson.Data item = get(position);
        ((TextView) convertView).setText(item.name);
        // This is set on every bind, so a recycled row that was marked loses the mark when it
        // shows another position.
        convertView.setSelected(position == selected);
        return convertView;
    }
}
