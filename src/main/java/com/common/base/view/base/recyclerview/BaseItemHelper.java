package com.common.base.view.base.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of row in a list made of several kinds (BaseBindingRecyclerViewAdapter's item
 * helpers): its view type, layout, holder and binding. The other names the helpers use for these
 * (getItemType, createViewHolder, onBindView) lead to the same steps.
 */
public class BaseItemHelper<T> {
    protected List<T> dataList;
    protected List<T> mList;
    protected List<T> list;
    /** Set by the adapter the helper is added to. */
    protected Context context;

    public BaseItemHelper(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        this.mList = this.dataList;
        this.list = this.dataList;
    }

    public int getItemCount() {
        return dataList.size();
    }

    public int getViewType() {
        return getItemType();
    }

    public int getItemType() {
        return 0;
    }

    public int getLayoutId() {
        return 0;
    }

    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return getViewHolder(itemView);
    }

    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindView(holder, position);
    }

    public void onBindView(RecyclerView.ViewHolder holder, int position) {
    }
}
