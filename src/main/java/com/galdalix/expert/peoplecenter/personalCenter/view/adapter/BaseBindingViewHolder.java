/*
 * Keeps the inflated ViewBinding on the holder and uses its root as the itemView, so binders reach
 * child views directly.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public B binding;

    public BaseBindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
