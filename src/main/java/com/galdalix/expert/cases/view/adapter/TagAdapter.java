/*
 * A ListView-style BaseAdapter for a tag flow layout from com.hhl.library. It keeps its own item
 * list, shows each tag in one inflated TextView, and reports no tag as selected at start.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {
    private final List<T> items;
    private final Context context;

    public TagAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Clears and then appends, so observers get a single notifyDataSetChanged for the whole
     * replacement.
     */
    public void replaceItems(List<T> data) {
        items.clear();
        addItems(data);
    }

    public void addItems(List<T> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not follow its item across replaceItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        // Reuses convertView when one is given; the root of case_tag_item must be a TextView for
        // the cast to succeed.
        if (convertView == null) {
            view = (TextView) LayoutInflater.from(context).inflate(R.layout.case_tag_item, null);
        } else {
            view = (TextView) convertView;
        }
        T t = items.get(position);
        // Only String items show text; an item of any other type shows an empty string.
        if (t instanceof String) {
            view.setText((String) t);
        } else {
            view.setText("");
        }
        return view;
    }

    @Override
    public boolean isSelectedFirst(int position) {
        // Returns false for every position, so the layout starts with nothing selected.
        return false;
    }
}
