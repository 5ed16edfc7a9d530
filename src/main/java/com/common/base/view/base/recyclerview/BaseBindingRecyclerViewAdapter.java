package com.common.base.view.base.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.base.view.base.vlayout.BaseBindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are view bindings (onCreateBindingViewHolder, also named
 * createBindingViewHolder); without one it falls back to getLayoutId. A list of several row
 * kinds adds item helpers: getMoreItemHelperViewType picks a row's kind, and that helper makes and
 * binds the row.
 */
public abstract class BaseBindingRecyclerViewAdapter<T, VB extends ViewBinding> extends BaseRecyclerViewAdapter<T> {
    protected List<T> mList;
    protected List<T> mData;

    public BaseBindingRecyclerViewAdapter(Context context, List<T> list) {
        super(context, list);
        mList = this.list;
        mData = this.list;
    }

    protected BaseBindingViewHolder<VB> onCreateBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createBindingViewHolder(inflater, parent);
    }

    protected BaseBindingViewHolder<VB> createBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /**
     * Rows come from onCreateBindingViewHolder; a plain holder only when it gives none.
     */
    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public int getMoreItemHelperViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = helperFor(viewType) != null ? null : onCreateBindingViewHolder(LayoutInflater.from(parent.getContext()), parent);
        return holder != null ? holder : super.onCreateViewHolder(parent, viewType);
    }
}
