/*
 * Lists point records as one text line each, held by the MAdapter base.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.http.response.PointDetailList;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The points a liaison earned, per kind of operation.
 */
public class MslPointDetailAdapter extends MAdapter<PointDetailList> {

    public MslPointDetailAdapter(Context context, List<PointDetailList> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only for fresh rows; the root TextView is what the cast needs.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // Operation type and points are joined by two spaces: type "Visit" with 3 points reads
        // "Visit  3".
        PointDetailList item = get(position);
        ((TextView) convertView).setText(item.getOpType() + "  " + item.getPoint());
        return convertView;
    }
}
