/*
 * Lists point-change records as single text lines; setList swaps the whole content through the
 * MAdapter base's clear and AddAll.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.javabean.PointDetail;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The changes to the points of the user: what each was for and how many.
 */
public class AdaPointListDetails extends MAdapter<PointDetail> {

    public AdaPointListDetails(Context context, List<PointDetail> list) {
        super(context, list);
    }

    /** Shows these items instead. */
    public void setList(List<PointDetail> items) {
        // Clearing first makes the new items replace the old ones instead of following them.
        clear();
        AddAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // Comment and point are joined by two spaces: a comment "Sign-in" with point 5 reads
        // "Sign-in  5".
        PointDetail item = get(position);
        ((TextView) convertView).setText(item.getComment() + "  " + item.getPoint());
        return convertView;
    }
}
