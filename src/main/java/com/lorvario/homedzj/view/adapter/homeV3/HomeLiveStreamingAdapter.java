/*
 * Binds each HomeLiveStreamingBean to a HomeKnowledgeItemLiveBinding card in a horizontal row.
 * Each bind sets the card's width and margins from its position, then fills the title, start time
 * and LiveView cover and status. It also attaches a tap handler that routes to the stream's room.
 * The list and the two end offsets are fixed at construction, and the adapter reads the list on
 * every call.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.galbetra.android.lib.util.DensityUtil;
import com.lorvario.homedzj.databinding.HomeKnowledgeItemLiveBinding;
import com.lorvario.homedzj.model.HomeLiveStreamingBean;

import java.util.List;

import app.router.RouterHelper;

/**
 * The live streams of the live floor, side by side; the ends keep the given offsets (px). A tap
 * opens the live room.
 */
public class HomeLiveStreamingAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<HomeKnowledgeItemLiveBinding>> {
    private final Context context;
    private final List<HomeLiveStreamingBean> lives;
    private final int offsetLeft;
    private final int offsetRight;

    public HomeLiveStreamingAdapter(Context context, List<HomeLiveStreamingBean> lives, int offsetLeft, int offsetRight) {
        this.context = context;
        this.lives = lives;
        this.offsetLeft = offsetLeft;
        this.offsetRight = offsetRight;
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<HomeKnowledgeItemLiveBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseBindingViewHolder<>(HomeKnowledgeItemLiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<HomeKnowledgeItemLiveBinding> holder, int position) {
        // Assumes a non-null list, which holds whenever getItemCount reported items.
        HomeLiveStreamingBean live = lives.get(position);
        HomeKnowledgeItemLiveBinding binding = holder.binding;
        // Each card is a fixed 240dp wide and wraps its content in height, replacing whatever
        // params it was inflated with.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(DensityUtil.dip2px(context, 240), ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, with three items and offsets 16 and 24, item 0 gets left 16, items 1 and 2
        // get left 8dp, and only item 2 gets right 24. A single item gets both offsets.
        params.leftMargin = position == 0 ? offsetLeft : DensityUtil.dip2px(context, 8);
        params.rightMargin = position == lives.size() - 1 ? offsetRight : 0;
        binding.getRoot().setLayoutParams(params);
        binding.title.setText(live.getTitle());
        binding.tvLiveTime.setText(live.getStartTime());
        binding.liveView.setImgUrl(live.getCoverImgUrl());
        // The cover is set to a 16:9 ratio, about 1.78.
        binding.liveView.setScale(16f / 9f);
        binding.liveView.setLiveStatus(live.getLiveStatus());
        // The lambda captures this position's bean, so a recycled holder gets a new listener on
        // each bind. The room is opened with the stream's code and an empty third argument.
        binding.getRoot().setOnClickListener(v -> RouterHelper.getRouter().openRoom(context, live.getCode(), ""));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no binds happen.
        return lives == null ? 0 : lives.size();
    }
}
