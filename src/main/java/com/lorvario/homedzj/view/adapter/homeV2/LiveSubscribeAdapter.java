/*
 * Lists I18nData items in a RecyclerView. Each row shows the item's name followed by 前, and the
 * whole row is registered as the click target through the base adapter. Holders are created from
 * view binding, and binding reads positions straight from the shared list.
 */
package com.lorvario.homedzj.view.adapter.homeV2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.I18nData;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseBindingRecyclerViewAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeLiveSubscribeItemBinding;

import java.util.List;

public class LiveSubscribeAdapter extends BaseBindingRecyclerViewAdapter<I18nData, HomeLiveSubscribeItemBinding> {

    public LiveSubscribeAdapter(Context context, @NonNull List<I18nData> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_live_subscribe_item;
    }

    @Override
    @NonNull
    protected BaseBindingViewHolder<HomeLiveSubscribeItemBinding> onCreateBindingViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new LiveSubscribeViewHolder(HomeLiveSubscribeItemBinding.inflate(layoutInflater, viewGroup, false));
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, final int position) {
        // A position past the end of the list leaves the holder unbound instead of throwing.
        if (list.size() > position) {
            LiveSubscribeViewHolder viewHolder = (LiveSubscribeViewHolder) holder;
            // The name is concatenated with 前. For example, a name of 15分钟 displays as 15分钟前.
            TextViewUtils.setText(viewHolder.binding.tvSelectTime, list.get(position).getName() + "前");
            // The whole row view is passed in, so a tap anywhere on it reports this position.
            setOnItemClick(position, new View[]{viewHolder.itemView});
        }
    }

    static class LiveSubscribeViewHolder extends BaseBindingViewHolder<HomeLiveSubscribeItemBinding> {
        public LiveSubscribeViewHolder(HomeLiveSubscribeItemBinding binding) {
            super(binding);
        }
    }
}
