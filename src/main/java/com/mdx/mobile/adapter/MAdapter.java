/*
 * Backs an adapter view with a list held by reference, so AddAll and clear also change the
 * caller's list. Both then notify the view.
 */
package com.mdx.mobile.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/** A list adapter over a list of items. */
public abstract class MAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> list;

    public MAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    /** Adds the items at the end and shows them. */
    public void AddAll(List<T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public T get(int position) {
        return list.get(position);
    }

    public int size() {
        // A null list counts as empty here, while the other methods need a non-null one.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getCount() {
        return size();
    }

    @Override
    public T getItem(int position) {
        return get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not tied to the item it holds.
        return position;
    }
}
