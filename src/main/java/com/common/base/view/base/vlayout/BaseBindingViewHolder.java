package com.common.base.view.base.vlayout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A row holding its view binding; a holder made from a plain view has none.
 */
public class BaseBindingViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public VB binding;

    public BaseBindingViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public BaseBindingViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
