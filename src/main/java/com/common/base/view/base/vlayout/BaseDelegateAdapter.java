package com.common.base.view.base.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a vlayout page: rows from getLayoutId and getViewHolder over a shared list,
 * bound by onBindView, laid out by the section's LayoutHelper (a vertical list unless the
 * section says otherwise).
 */
public abstract class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected Context mContext;
    protected List<T> list;
    protected List<T> mList;
    protected List<T> dataList;
    protected List<T> data;
    protected OnItemClickListener itemClickListener;

    /**
     * A click on a row: the clicked view's id and its position in the section.
     */
    public interface OnItemClickListener {
        void onItemClick(int viewId, int position);
    }

    /**
     * Another name for OnItemClickListener.
     */
    public interface ItemClickListener extends OnItemClickListener {
    }

    public BaseDelegateAdapter(Context context, List<T> list) {
        this.context = context;
        this.mContext = context;
        this.list = list == null ? new ArrayList<>() : list;
        this.mList = this.list;
        this.dataList = this.list;
        this.data = this.list;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    protected abstract void onBindView(RecyclerView.ViewHolder holder, int position);

    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return createLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Clicks on these views report the clicked view's id and the row at position.
     */
    protected void setOnItemClick(final int position, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v.getId(), position);
                    }
                });
            }
        }
    }

    /**
     * Clicks on these views report the clicked view's id and the holder's current position.
     */
    protected void setOnItemClick(final RecyclerView.ViewHolder holder, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v.getId(), holder.getAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * Replaces the rows with data (the same list object is kept).
     */
    public void setData(List<T> data) {
        if (data != list) {
            list.clear();
            if (data != null) {
                list.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    public void updateData(List<T> data) {
        setData(data);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
