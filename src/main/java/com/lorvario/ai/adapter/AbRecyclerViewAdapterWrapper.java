/*
 * Adapts a BaseBindingDelegateAdapter to the AbRecyclerViewAdapter type by forwarding the item
 * count, holder creation and binding to it.
 */
package com.lorvario.ai.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.view.base.recyclerview.AbRecyclerViewAdapter;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;

public class AbRecyclerViewAdapterWrapper<T extends BaseBindingDelegateAdapter> extends AbRecyclerViewAdapter {

    /**
     * This is the only state the wrapper holds. All data and binding behaviour live in the
     * delegate.
     */
    private final T delegate;

    public AbRecyclerViewAdapterWrapper(T delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegate.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }
}
