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
 * A list made of the rows of several item helpers, one after another: getMoreItemHelperViewType
 * names the kind of a row, the helper of that kind makes it, and binds it at getRealPosition.
 */
public abstract class BaseMoreItemAdapter extends AbRecyclerViewAdapter {
    protected Context context;
    protected List list;
    private final List<BaseItemHelper> itemHelpers = new ArrayList<>();

    public BaseMoreItemAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public void addMoreItemHelper(BaseItemHelper helper) {
        helper.context = context;
        itemHelpers.add(helper);
    }

    public List getList() {
        return list;
    }

    protected abstract int getMoreItemHelperViewType(int position);

    /**
     * The position in the helper's own list of the row at position.
     */
    protected abstract int getRealPosition(int viewType, int position);

    private BaseItemHelper helperFor(int viewType) {
        for (BaseItemHelper helper : itemHelpers) {
            if (helper.getViewType() == viewType) {
                return helper;
            }
        }
        throw new IllegalStateException("No item helper for view type " + viewType);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (BaseItemHelper helper : itemHelpers) {
            count += helper.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getMoreItemHelperViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemHelper helper = helperFor(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(helper.getLayoutId(), parent, false);
        return helper.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        helperFor(viewType).bindViewHolder(holder, getRealPosition(viewType, position));
    }
}
