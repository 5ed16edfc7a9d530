/*
 * Lists Branches records, one line each with getName, with the records held by the MAdapter base.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.javabean.Branches;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * The departments a case can be sent to, by name.
 */
public class CaseDetailAdapter extends MAdapter<Branches> {

    public CaseDetailAdapter(Context context, List<Branches> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only for a fresh row; the layout's root TextView is what the cast relies on,
        // for fresh and recycled rows alike.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        Branches item = get(position);
        ((TextView) convertView).setText(item.getName());
        return convertView;
    }
}
