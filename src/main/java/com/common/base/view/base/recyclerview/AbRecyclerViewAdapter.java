package com.common.base.view.base.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list adapters' common type (BaseRecyclerViewAdapter and the wrappers that hand a vlayout
 * section to a plain list).
 */
public abstract class AbRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
