package com.common.base.view.base.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The row kind for positions no other kind claims (view type 153): an empty row.
 */
public class EmptyMoreItemHelper<T> extends MoreItemHelper<T> {
    public static final int VIEW_TYPE = 153;

    public EmptyMoreItemHelper(List<T> list) {
        super(list);
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
        return super.getViewHolder(itemView);
    }
}
