/*
 * Lets a vlayout section build its rows from a view binding by overriding one hook, and keeps the
 * layout-id path as the fallback.
 */
package com.common.base.view.base.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * A vlayout section whose rows are view bindings: onCreateBindingViewHolder (or
 * createViewHolder) inflates the row; a section without one falls back to getLayoutId.
 */
public abstract class BaseBindingDelegateAdapter<T, VB extends ViewBinding> extends BaseDelegateAdapter<T> {

    public BaseBindingDelegateAdapter(Context context, List<T> list) {
        super(context, list);
    }

    protected BaseBindingViewHolder<VB> onCreateBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * Second hook, reached through onCreateBindingViewHolder; its null default sends row creation
     * to the inherited inflate path.
     */
    protected BaseBindingViewHolder<VB> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type takes the same path; a null holder means the section relies on
        // getLayoutId and getViewHolder instead.
        RecyclerView.ViewHolder holder = onCreateBindingViewHolder(LayoutInflater.from(parent.getContext()), parent);
        return holder != null ? holder : super.onCreateViewHolder(parent, viewType);
    }
}
