/*
 * Supplies a single divider row for a vlayout-based list. The row count and view type are fixed,
 * the data list is never read, and binding does nothing, so the divider's look comes entirely from
 * the home_dzj_item_space layout.
 */
package com.lorvario.homedzj.view.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemSpaceBinding;

import java.util.List;

/**
 * des   分割线
 */
public class HomeSpaceAdapter extends BaseDelegateAdapter<String> {

    public HomeSpaceAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dzj_item_space;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // The passed view is ignored. A fresh binding is inflated without a parent, so its root
        // starts with no parent-supplied layout params.
        HomeDzjItemSpaceBinding homeDzjItemSpaceBinding = HomeDzjItemSpaceBinding.inflate(LayoutInflater.from(context));
        return new HomeSpaceAdapter.SpaceViewHolder(homeDzjItemSpaceBinding);
    }

    @Override
    public SingleLayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, whatever the data list holds, including when it is empty.
        return 1;
    }

    /**
     * There is nothing to bind because the row shows no data.
     */
    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // All divider rows report this fixed type, so RecyclerView recycles their holders
        // interchangeably.
        return 35;
    }


    static class SpaceViewHolder extends RecyclerView.ViewHolder {
        View dividerView;

        public SpaceViewHolder(HomeDzjItemSpaceBinding homeDzjItemSpaceBinding) {
            super(homeDzjItemSpaceBinding.getRoot());
            dividerView = homeDzjItemSpaceBinding.viewDivider;
        }
    }
}
