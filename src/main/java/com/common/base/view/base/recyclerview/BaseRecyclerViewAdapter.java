package com.common.base.view.base.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list that it shares with its screen: rows come from getLayoutId and
 * getViewHolder and are bound by onBindView with the data position. An optional header row
 * comes first. updateList takes pages by offset (0 replaces the list) and keeps the paging state
 * that RecyclerHelper's load-more reads. A list of several row kinds adds item helpers:
 * getMoreItemHelperViewType picks a row's kind, and that helper makes and binds the row.
 */
public abstract class BaseRecyclerViewAdapter<T> extends AbRecyclerViewAdapter {
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -1001;
    protected Context context;
    protected List<T> list;
    protected OnItemClickListener onItemClickListener;
    private View headerView;
    private View footerView;
    private boolean loading;
    private boolean hasMore;
    protected final List<BaseItemHelper<?>> itemHelpers = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void addMoreItemHelper(BaseItemHelper<?> helper) {
        helper.context = context;
        itemHelpers.add(helper);
    }

    /**
     * The row kind at position, for lists with item helpers.
     */
    protected int getMoreItemHelperViewType(int position) {
        return 0;
    }

    /**
     * The data position an item helper binds for a row.
     */
    protected int getRealPosition(int viewPosition, int itemPosition) {
        return itemPosition;
    }

    protected BaseItemHelper<?> helperFor(int viewType) {
        for (BaseItemHelper<?> helper : itemHelpers) {
            if (helper.getViewType() == viewType) {
                return helper;
            }
        }
        return null;
    }

    protected abstract int getLayoutId();

    @NonNull
    protected abstract RecyclerView.ViewHolder getViewHolder(View view);

    protected abstract void onBindView(RecyclerView.ViewHolder holder, int position);

    /**
     * How many data rows show; the header is not counted.
     */
    public int getItemSize() {
        return list.size();
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getItemSize() + getHeaderCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return getDataViewType(position - getHeaderCount());
    }

    /**
     * The row type of a data position, for adapters with several row layouts.
     */
    protected int getDataViewType(int position) {
        return itemHelpers.isEmpty() ? 0 : getMoreItemHelperViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        BaseItemHelper<?> helper = helperFor(viewType);
        if (helper != null) {
            View view = helper.getLayoutId() != 0 ? LayoutInflater.from(parent.getContext()).inflate(helper.getLayoutId(), parent, false) : new View(parent.getContext());
            return helper.createViewHolder(view);
        }
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        BaseItemHelper<?> helper = helperFor(holder.getItemViewType());
        if (helper != null) {
            helper.bindViewHolder(holder, getRealPosition(position, position - getHeaderCount()));
            return;
        }
        onBindView(holder, position - getHeaderCount());
    }

    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (headerView == view) {
            headerView = null;
            notifyDataSetChanged();
        }
    }

    /**
     * One footer row after the data rows; adding another replaces it.
     */
    public void addFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        if (footerView == view) {
            footerView = null;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Clicks on these views report the row at position to the item click listener.
     */
    protected void setOnItemClick(final int position, View... views) {
        for (final View view : views) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, v);
                    }
                });
            }
        }
    }

    /**
     * Clicks on these views report the holder's current row to the item click listener.
     */
    protected void setOnItemClick(final RecyclerView.ViewHolder holder, View... views) {
        for (final View view : views) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder.getAdapterPosition() - getHeaderCount(), v);
                    }
                });
            }
        }
    }

    /**
     * Long clicks on these views report the row at position to the item click listener, as a tap
     * does.
     */
    protected void setOnItemLongClick(final int position, View... views) {
        for (final View view : views) {
            if (view != null) {
                view.setOnLongClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, v);
                    }
                    return true;
                });
            }
        }
    }

    /**
     * A page at offset (0 replaces the rows, else appends them). More pages are expected while a
     * page comes back full. Returns whether the list holds any row.
     */
    public boolean updateList(int offset, int pageSize, List<T> page) {
        loading = false;
        if (offset == 0) {
            list.clear();
        }
        if (page != null) {
            list.addAll(page);
        }
        hasMore = page != null && page.size() >= pageSize && pageSize > 0;
        notifyDataSetChanged();
        return !list.isEmpty();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public boolean canLoadMore() {
        return hasMore && !loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isRefreshOrLoadMoring() {
        return loading;
    }

    public void refreshComplete() {
        loading = false;
    }

    public void loadMoreFail() {
        loading = false;
    }

    /**
     * No more pages: load-more stops until updateList gets a full page again.
     */
    public void loadMoreEnd() {
        loading = false;
        hasMore = false;
    }
}
