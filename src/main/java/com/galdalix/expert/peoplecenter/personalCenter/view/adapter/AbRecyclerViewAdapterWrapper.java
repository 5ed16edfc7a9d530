/*
 * Lets a BaseBindingDelegateAdapter drive a plain RecyclerView by presenting it as an
 * AbRecyclerViewAdapter. Item count, holder creation and binding are each forwarded unchanged to
 * the wrapped adapter, so the wrapped adapter's data list and view holders stay the single source
 * for what is shown.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.view.base.recyclerview.AbRecyclerViewAdapter;

public class AbRecyclerViewAdapterWrapper<T extends BaseBindingDelegateAdapter> extends AbRecyclerViewAdapter {
    /**
     * Every forwarded call goes to this wrapped adapter; behaviour that is not overridden here
     * comes from AbRecyclerViewAdapter.
     */
    private final T adapter;

    public AbRecyclerViewAdapterWrapper(T adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }
}
