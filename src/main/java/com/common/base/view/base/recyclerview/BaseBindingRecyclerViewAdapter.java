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
    private final List<BaseItemHelper<?>> itemHelpers = new ArrayList<>();

    public BaseBindingRecyclerViewAdapter(Context context, List<T> list) {
        super(context, list);
        mList = this.list;
    }

    public void addMoreItemHelper(BaseItemHelper<?> helper) {
        helper.context = context;
        itemHelpers.add(helper);
    }

    protected BaseBindingViewHolder<VB> onCreateBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createBindingViewHolder(inflater, parent);
    }

    protected BaseBindingViewHolder<VB> createBindingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /**
     * The row kind at position, for lists with item helpers.
     */
    public int getMoreItemHelperViewType(int position) {
        return 0;
    }

    /**
     * The data position an item helper binds for a row.
     */
    protected int getRealPosition(int viewPosition, int itemPosition) {
        return itemPosition;
    }

    @Override
    protected int getDataViewType(int position) {
        return itemHelpers.isEmpty() ? super.getDataViewType(position) : getMoreItemHelperViewType(position);
    }

    private BaseItemHelper<?> helperFor(int viewType) {
        for (BaseItemHelper<?> helper : itemHelpers) {
            if (helper.getViewType() == viewType) {
                return helper;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseItemHelper<?> helper = helperFor(viewType);
        if (helper != null) {
            View view = helper.getLayoutId() != 0 ? inflater.inflate(helper.getLayoutId(), parent, false) : new View(parent.getContext());
            return helper.createViewHolder(view);
        }
        RecyclerView.ViewHolder holder = onCreateBindingViewHolder(inflater, parent);
        return holder != null ? holder : super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseItemHelper<?> helper = helperFor(holder.getItemViewType());
        if (helper != null) {
            helper.bindViewHolder(holder, getRealPosition(position, position));
            return;
        }
        super.onBindViewHolder(holder, position);
    }
}
